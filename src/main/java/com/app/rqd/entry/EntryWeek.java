/*
 * Holds the parsed form of a JSON reply whose data is an array of name–value entries, each with
 * ids, a sort number, an enable value and timestamps, inside the msg, code, data and timestamp
 * envelope. When Gson reads a reply into this type it builds an ArrayList of DataDTO objects in
 * the array's order and fills each by key through @SerializedName. Nothing here sorts the entries
 * by their sort field, so a caller that wants that order sorts the list itself. Both classes
 * override toString, and the outer one prints the list through each entry's toString.
 */
package com.app.rqd.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntryWeek {

    @SerializedName("msg")
    private String msg;
    @SerializedName("code")
    private int code;
    /**
     * A JSON array: [] gives an empty list, an absent key gives null, and a single object under
     * this key makes parsing fail.
     */
    @SerializedName("data")
    private List<DataDTO> data;
    @SerializedName("timestamp")
    private long timestamp;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself; edits through it change this object.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // A null data prints as null; otherwise List.toString wraps the entries' own output in
        // brackets, e.g. data=[DataDTO{...}, DataDTO{...}].
        return "EntryWeek{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * One array entry; Gson skips keys that have no matching field and leaves ints at 0 and
     * strings at null for keys not sent.
     */
    public static class DataDTO {

        @SerializedName("id")
        private int id;
        @SerializedName("dictId")
        private int dictId;
        @SerializedName("name")
        private String name;
        /**
         * Kept as a String even when the JSON sends a number, so 5 is read as the text 5; callers
         * convert it when they need a number.
         */
        @SerializedName("value")
        private String value;
        /**
         * An int that is only stored; no comparator here uses it.
         */
        @SerializedName("sort")
        private int sort;
        /**
         * Generic Object: a number arrives as a Double, an object as a Map, and null when absent.
         */
        @SerializedName("remark")
        private Object remark;
        @SerializedName("enable")
        private int enable;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("updateTime")
        private String updateTime;
        @SerializedName("tmtp")
        private String tmtp;
        @SerializedName("extField1")
        private String extField1;
        @SerializedName("extField2")
        private String extField2;

        public String getCreateTime() {
            return createTime;
        }

        public int getDictId() {
            return dictId;
        }

        public int getEnable() {
            return enable;
        }

        public String getExtField1() {
            return extField1;
        }

        public String getExtField2() {
            return extField2;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Object getRemark() {
            return remark;
        }

        public int getSort() {
            return sort;
        }

        public String getTmtp() {
            return tmtp;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getValue() {
            return value;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDictId(int dictId) {
            this.dictId = dictId;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setExtField1(String extField1) {
            this.extField1 = extField1;
        }

        public void setExtField2(String extField2) {
            this.extField2 = extField2;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTmtp(String tmtp) {
            this.tmtp = tmtp;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // remark is printed without quotes because it is an Object; a Double or Map in it
            // prints through its own toString.
            return "DataDTO{" +
                    "id=" + id +
                    ", dictId=" + dictId +
                    ", name='" + name + '\'' +
                    ", value='" + value + '\'' +
                    ", sort=" + sort +
                    ", remark=" + remark +
                    ", enable=" + enable +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", tmtp='" + tmtp + '\'' +
                    ", extField1='" + extField1 + '\'' +
                    ", extField2='" + extField2 + '\'' +
                    '}';
        }
    }
}
