/*
 * Gson model of the my-gold/get-page reply: the envelope wraps one page of coin records plus
 * paging counters. Fields follow the server's keys through @SerializedName. A missing key leaves
 * ints at 0 and objects null.
 */
package com.app.rqd.entry;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of my-gold/get-page: the coin history, newest first.
 */
public class Eentry_JinBiList {

    @SerializedName("msg")
    private String msg;
    /**
     * Kept as a plain int; this class defines no success value.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("timestamp")
    private long timestamp;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class DataDTO {

        /**
         * total, size, current and pages are copied as sent. A missing key reads as 0, so a reply
         * without paging looks like page 0 of 0.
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
         * Null, not empty, when the server omits the key.
         */
        @SerializedName("records")
        private List<RecordsDTO> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        /**
         * amount is signed: a spend is negative.
         */
        public static class RecordsDTO {

            /**
             * A string here, unlike the int ids of the other entries, so an id too long for an int
             * keeps all its digits.
             */
            @SerializedName("id")
            private String id;
            /**
             * A spend of 20 coins arrives as -20, so a display that adds a "+" must test amount >
             * 0 first.
             */
            @SerializedName("amount")
            private int amount;
            /**
             * Text as sent; nothing here parses it as a date.
             */
            @SerializedName("createTime")
            private String createTime;
            /**
             * The numeric kind; sourceTypeName carries its label from the server, so a list can
             * show the label without a local table.
             */
            @SerializedName("sourceType")
            private int sourceType;
            @SerializedName("sourceTypeName")
            private String sourceTypeName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public String getSourceTypeName() {
                return sourceTypeName;
            }

            public void setSourceTypeName(String sourceTypeName) {
                this.sourceTypeName = sourceTypeName;
            }
        }
    }
}
