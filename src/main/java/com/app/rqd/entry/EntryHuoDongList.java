/*
 * Holds the parsed form of a paged JSON reply: an envelope of msg, code, data and timestamp, whose
 * data carries four paging counters and a list of record objects. When Gson reads a reply into
 * this type, it matches each JSON key to the field whose @SerializedName names it, so Java field
 * names may change but the annotation strings must equal the keys sent. Keys that are absent leave
 * ints at 0 and references at null. A caller therefore goes through getData() and then
 * getRecords(), checking each for null before walking the records. Every accessor only reads or
 * writes one field, with no validation or derived values.
 */
package com.app.rqd.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntryHuoDongList {

    /**
     * Text sent with the reply; null when the key is absent or the JSON value is null.
     */
    @SerializedName("msg")
    private String msg;
    /**
     * A primitive, so an absent key and a sent 0 both read back as 0 and cannot be told apart
     * here.
     */
    @SerializedName("code")
    private int code;
    /**
     * Expects one JSON object under this key; an array there makes Gson throw a
     * JsonSyntaxException instead of filling it.
     */
    @SerializedName("data")
    private DataDTO data;
    /**
     * A long, so numbers past the int range fit: 3000000000 is above 2147483647 and would fail to
     * parse into an int field.
     */
    @SerializedName("timestamp")
    private long timestamp;

    public int getCode() {
        return code;
    }

    /**
     * Null when the reply had no data key or sent null, so check it before reading the counters or
     * records.
     */
    public DataDTO getData() {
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

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Page wrapper whose counters are copied as sent; no method here recomputes pages from total
     * and size, so the four values agree only if the sender's values do.
     */
    public static class DataDTO {

        /**
         * Counters are ints: Gson accepts 2.0 but throws on a fractional 2.5 or an out-of-range
         * 3000000000 rather than truncating.
         */
        @SerializedName("total")
        private int total;
        @SerializedName("size")
        private int size;
        @SerializedName("current")
        private int current;
        @SerializedName("pages")
        private int pages;
        /**
         * Gson builds an ArrayList for a JSON array, an empty list for [], and leaves null when
         * the key is missing, so both null and empty must be handled.
         */
        @SerializedName("records")
        private List<RecordsDTO> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this object's records.
         */
        public List<RecordsDTO> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Keeps the caller's list by reference; later changes to that list show through
         * getRecords().
         */
        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One element of records; Gson skips JSON keys that have no matching field here, and
         * declared fields whose keys are not sent keep their defaults.
         */
        public static class RecordsDTO {

            @SerializedName("adType")
            private int adType;
            @SerializedName("switchFlag")
            private int switchFlag;
            @SerializedName("positionId")
            private String positionId;
            @SerializedName("introduction")
            private String introduction;
            @SerializedName("monetize")
            private int monetize;
            @SerializedName("name")
            private String name;
            /**
             * Declared as Object, so Gson stores the JSON value in its generic form: a String, a
             * Double for any number, a Boolean, a List, a Map, or null; check the runtime type
             * before casting.
             */
            @SerializedName("keyword")
            private Object keyword;
            /**
             * Same generic handling as keyword: a sent 7 comes back as the Double 7.0, not an
             * Integer, so a cast to Integer would throw.
             */
            @SerializedName("callBackKey")
            private Object callBackKey;
            /**
             * Times stay the raw strings sent; nothing here parses them, so format checks fall to
             * whatever reads them.
             */
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("dayCount")
            private int dayCount;
            @SerializedName("extField1")
            private String extField1;
            /**
             * Unlike extField1 this is an int, so a JSON string here must hold a whole number such
             * as "12"; a non-numeric string makes parsing fail.
             */
            @SerializedName("extField2")
            private int extField2;
            @SerializedName("firmType")
            private int firmType;
            @SerializedName("id")
            private int id;
            @SerializedName("tmtp")
            private String tmtp;
            @SerializedName("remark")
            private Object remark;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("machineType")
            private int machineType;
            @SerializedName("scene")
            private int scene;
            @SerializedName("appId")
            private int appId;
            @SerializedName("weigh")
            private int weigh;
            /**
             * Kept as a plain int; nothing here filters records by this value or by switchFlag.
             */
            @SerializedName("isDel")
            private int isDel;
            @SerializedName("timer")
            private int timer;
            /**
             * orderField and sortAsc are generic Objects too: a JSON true or false arrives as a
             * Boolean, and an absent key leaves null.
             */
            @SerializedName("orderField")
            private Object orderField;
            @SerializedName("sortAsc")
            private Object sortAsc;

            public int getAdType() {
                return adType;
            }

            public int getAppId() {
                return appId;
            }

            /**
             * Returns the generic value exactly as Gson built it, with no conversion or default.
             */
            public Object getCallBackKey() {
                return callBackKey;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDayCount() {
                return dayCount;
            }

            public String getExtField1() {
                return extField1;
            }

            public int getExtField2() {
                return extField2;
            }

            public int getFirmType() {
                return firmType;
            }

            public int getId() {
                return id;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getIsDel() {
                return isDel;
            }

            public Object getKeyword() {
                return keyword;
            }

            public int getMachineType() {
                return machineType;
            }

            public int getMonetize() {
                return monetize;
            }

            public String getName() {
                return name;
            }

            public Object getOrderField() {
                return orderField;
            }

            public String getPositionId() {
                return positionId;
            }

            public Object getRemark() {
                return remark;
            }

            public int getScene() {
                return scene;
            }

            public Object getSortAsc() {
                return sortAsc;
            }

            public int getSwitchFlag() {
                return switchFlag;
            }

            public int getTimer() {
                return timer;
            }

            public String getTmtp() {
                return tmtp;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getWeigh() {
                return weigh;
            }

            /**
             * Setters only assign and check nothing; Gson fills fields by reflection without
             * calling them, so logic put in a setter would not run for parsed replies.
             */
            public void setAdType(int adType) {
                this.adType = adType;
            }

            public void setAppId(int appId) {
                this.appId = appId;
            }

            public void setCallBackKey(Object callBackKey) {
                this.callBackKey = callBackKey;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDayCount(int dayCount) {
                this.dayCount = dayCount;
            }

            public void setExtField1(String extField1) {
                this.extField1 = extField1;
            }

            public void setExtField2(int extField2) {
                this.extField2 = extField2;
            }

            public void setFirmType(int firmType) {
                this.firmType = firmType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setKeyword(Object keyword) {
                this.keyword = keyword;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }

            public void setMonetize(int monetize) {
                this.monetize = monetize;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderField(Object orderField) {
                this.orderField = orderField;
            }

            public void setPositionId(String positionId) {
                this.positionId = positionId;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setScene(int scene) {
                this.scene = scene;
            }

            public void setSortAsc(Object sortAsc) {
                this.sortAsc = sortAsc;
            }

            public void setSwitchFlag(int switchFlag) {
                this.switchFlag = switchFlag;
            }

            public void setTimer(int timer) {
                this.timer = timer;
            }

            public void setTmtp(String tmtp) {
                this.tmtp = tmtp;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Any int is accepted, negatives included; no range is enforced.
             */
            public void setWeigh(int weigh) {
                this.weigh = weigh;
            }
        }
    }


}
