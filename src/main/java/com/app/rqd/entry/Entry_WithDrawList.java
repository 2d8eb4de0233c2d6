/*
 * Carries a paged list of transfer records that Gson fills from JSON. The outer object holds msg,
 * code, timestamp and one DataDTO; the DataDTO holds four paging counters and a list of
 * RecordsDTO; each record holds ids, amounts, bill numbers and time values. No method changes data
 * after parsing, and every accessor reads or replaces one field, so the objects mirror the JSON as
 * parsed. Several record fields are typed Object, so their runtime type depends on what the JSON
 * sends.
 */
package com.app.rqd.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Entry_WithDrawList {

    @SerializedName("msg")
    private String msg;
    /**
     * A primitive int, so a response without a code key parses to 0, the same as an explicit 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the key is missing or null, so reaching the records needs a null check on this
     * value first.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("timestamp")
    private long timestamp;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference, not a copy, so edits through it affect this response.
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

    @Override
    public String toString() {
        // Concatenation calls DataDTO.toString and, through it, each record's toString, so one
        // call prints the whole response tree.
        return "Entry_WithDrawList{"
            + "msg='" + msg + '\''
            + ", code=" + code
            + ", data=" + data
            + ", timestamp=" + timestamp
            + '}';
    }

    /**
     * The four paging counters are stored as received and are not compared with the size of
     * records anywhere here.
     */
    public static class DataDTO {

        @SerializedName("total")
        private int total;
        @SerializedName("size")
        private int size;
        @SerializedName("current")
        private int current;
        @SerializedName("pages")
        private int pages;
        /**
         * An empty JSON array gives an empty list, while a missing or null key leaves this null.
         */
        @SerializedName("records")
        private List<RecordsDTO> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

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

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        @Override
        public String toString() {
            return "DataDTO{"
                + "records=" + records
                + ", total=" + total
                + ", size=" + size
                + ", current=" + current
                + ", pages=" + pages
                + '}';
        }

        /**
         * Has no transient or locally set fields, so every value in a record comes from its JSON
         * key.
         */
        public static class RecordsDTO {

            /**
             * An int here, so Gson fails the whole parse if the id is not a whole number within
             * int range.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("appId")
            private int appId;
            @SerializedName("userId")
            private int userId;
            /**
             * Typed Object, so Gson's default handling picks the runtime type from the JSON: a
             * string becomes String, a number Double, an object a map and an array a list. Callers
             * must check the type before casting.
             */
            @SerializedName("createdTime")
            private Object createdTime;
            /**
             * Distinct from createdTime above: this key is read as a String, while createdTime
             * stays an Object.
             */
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("updateTime")
            private Object updateTime;
            @SerializedName("isDel")
            private int isDel;
            @SerializedName("openId")
            private String openId;
            @SerializedName("unionId")
            private Object unionId;
            @SerializedName("outBillNo")
            private Object outBillNo;
            @SerializedName("wechatAppId")
            private Object wechatAppId;
            /**
             * transferAmount and goldNum are separate ints read 0 when absent, and no conversion
             * between them happens in this class.
             */
            @SerializedName("transferAmount")
            private int transferAmount;
            @SerializedName("goldNum")
            private int goldNum;
            /**
             * The field, key and accessors all use the spelling submitStatue, so the annotation
             * must keep that exact text to match the JSON.
             */
            @SerializedName("submitStatue")
            private int submitStatue;
            @SerializedName("transactionStatus")
            private Object transactionStatus;
            @SerializedName("transferBillNo")
            private String transferBillNo;
            @SerializedName("packageInfo")
            private String packageInfo;

            public int getAppId() {
                return appId;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Returns whatever runtime type Gson chose for createdTime, possibly null, so it is
             * not guaranteed to be a String.
             */
            public Object getCreatedTime() {
                return createdTime;
            }

            public int getGoldNum() {
                return goldNum;
            }

            public int getId() {
                return id;
            }

            public int getIsDel() {
                return isDel;
            }

            public String getOpenId() {
                return openId;
            }

            public Object getOutBillNo() {
                return outBillNo;
            }

            public String getPackageInfo() {
                return packageInfo;
            }

            public int getSubmitStatue() {
                return submitStatue;
            }

            /**
             * Like the other Object getters, the result's type depends on the JSON value and needs
             * checking before use.
             */
            public Object getTransactionStatus() {
                return transactionStatus;
            }

            public int getTransferAmount() {
                return transferAmount;
            }

            public String getTransferBillNo() {
                return transferBillNo;
            }

            public Object getUnionId() {
                return unionId;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public Object getWechatAppId() {
                return wechatAppId;
            }

            public void setAppId(int appId) {
                this.appId = appId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreatedTime(Object createdTime) {
                this.createdTime = createdTime;
            }

            public void setGoldNum(int goldNum) {
                this.goldNum = goldNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setOpenId(String openId) {
                this.openId = openId;
            }

            public void setOutBillNo(Object outBillNo) {
                this.outBillNo = outBillNo;
            }

            public void setPackageInfo(String packageInfo) {
                this.packageInfo = packageInfo;
            }

            public void setSubmitStatue(int submitStatue) {
                this.submitStatue = submitStatue;
            }

            public void setTransactionStatus(Object transactionStatus) {
                this.transactionStatus = transactionStatus;
            }

            public void setTransferAmount(int transferAmount) {
                this.transferAmount = transferAmount;
            }

            public void setTransferBillNo(String transferBillNo) {
                this.transferBillNo = transferBillNo;
            }

            public void setUnionId(Object unionId) {
                this.unionId = unionId;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setWechatAppId(Object wechatAppId) {
                this.wechatAppId = wechatAppId;
            }

            @Override
            public String toString() {
                // The Object fields print through their own toString, and nulls appear as the word
                // null. Only openId and createTime are wrapped in quotes.
                return "RecordsDTO{"
                    + "id=" + id
                    + ", appId=" + appId
                    + ", userId=" + userId
                    + ", openId='" + openId + '\''
                    + ", unionId=" + unionId
                    + ", outBillNo=" + outBillNo
                    + ", wechatAppId=" + wechatAppId
                    + ", transferAmount=" + transferAmount
                    + ", submitStatue=" + submitStatue
                    + ", transactionStatus=" + transactionStatus
                    + ", transferBillNo=" + transferBillNo
                    + ", createdTime=" + createdTime
                    + ", packageInfo=" + packageInfo
                    + ", createTime='" + createTime + '\''
                    + ", updateTime=" + updateTime
                    + ", isDel=" + isDel
                    + ", goldNum=" + goldNum
                    + '}';
            }
        }
    }
}
