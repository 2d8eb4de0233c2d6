/*
 * Holds the parsed form of a JSON reply whose data is one balance record, inside the msg, code,
 * data and timestamp envelope. Every data field, amounts included, is a String, so when Gson reads
 * a JSON number into one it keeps the number's text and no arithmetic or rounding happens here.
 * Both classes override toString to print their fields, and the outer one embeds the inner
 * DataDTO's text.
 */
package com.app.rqd.entry;

import com.google.gson.annotations.SerializedName;

public class EntryUserAmout {

    @SerializedName("msg")
    private String msg;
    @SerializedName("code")
    private int code;
    /**
     * Null when the key is absent; toString then prints data=null rather than failing.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("timestamp")
    private long timestamp;

    public int getCode() {
        return code;
    }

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

    @Override
    public String toString() {
        // Concatenation turns a null msg or data into the text null, so this does not throw on
        // missing parts; data is rendered through DataDTO.toString.
        return "EntryUserAmout{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class DataDTO {

        /**
         * A String, so a numeric id is kept as its text instead of being limited to the int range.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("userId")
        private String userId;
        /**
         * A sent 12.50 stays the text 12.50 rather than a double; callers parse it, for example
         * with BigDecimal, before computing.
         */
        @SerializedName("usableAmount")
        private String usableAmount;
        @SerializedName("freezeAmount")
        private String freezeAmount;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("updateTime")
        private String updateTime;
        @SerializedName("tmtp")
        private String tmtp;
        @SerializedName("rmbAmount")
        private String rmbAmount;
        @SerializedName("extField1")
        private String extField1;

        public String getCreateTime() {
            return createTime;
        }

        public String getExtField1() {
            return extField1;
        }

        public String getFreezeAmount() {
            return freezeAmount;
        }

        public String getId() {
            return id;
        }

        public String getRmbAmount() {
            return rmbAmount;
        }

        public String getTmtp() {
            return tmtp;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUsableAmount() {
            return usableAmount;
        }

        public String getUserId() {
            return userId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExtField1(String extField1) {
            this.extField1 = extField1;
        }

        public void setFreezeAmount(String freezeAmount) {
            this.freezeAmount = freezeAmount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRmbAmount(String rmbAmount) {
            this.rmbAmount = rmbAmount;
        }

        public void setTmtp(String tmtp) {
            this.tmtp = tmtp;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUsableAmount(String usableAmount) {
            this.usableAmount = usableAmount;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            // Lists every field; usableAmount and rmbAmount are printed without quotes while the
            // other strings are quoted, and null fields print as null.
            return "DataDTO{" +
                    "id='" + id + '\'' +
                    ", userId='" + userId + '\'' +
                    ", usableAmount=" + usableAmount +
                    ", freezeAmount='" + freezeAmount + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", tmtp='" + tmtp + '\'' +
                    ", rmbAmount=" + rmbAmount +
                    ", extField1='" + extField1 + '\'' +
                    '}';
        }
    }
}
