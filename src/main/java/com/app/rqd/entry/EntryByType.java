/*
 * Gson model of the dictionary/get-item-by-type reply: an envelope around one page of dictionary
 * items. Each item carries a display name, a value, a sort key and two extra text fields. Keys map
 * through @SerializedName. A missing number reads as 0 and a missing object or string as null.
 */
package com.app.rqd.entry;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of dictionary/get-item-by-type.
 */
public class EntryByType {

    @SerializedName("msg")
    private String msg;
    @SerializedName("code")
    private int code;
    /**
     * Null when the reply has no data key; the envelope fields still parse.
     */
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
         * Paging counters copied from the reply; each reads 0 when its key is missing.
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
         * Items keep the server's order; sort is carried on each item, but nothing here reorders
         * by it.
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
         * A dictionary item: name is the title (or the amount), value its value.
         */
        public static class RecordsDTO {

            /**
             * Numeric id; a non-numeric id in the reply makes Gson fail for the whole reply.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            /**
             * Stays text even when it holds a number, so a caller must parse it before any
             * arithmetic.
             */
            @SerializedName("value")
            private String value;
            @SerializedName("sort")
            private int sort;
            /**
             * extField1 and extField2 are free text and stay null when the reply omits them.
             */
            @SerializedName("extField1")
            private String extField1;
            @SerializedName("extField2")
            private String extField2;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getExtField1() {
                return extField1;
            }

            public void setExtField1(String extField1) {
                this.extField1 = extField1;
            }

            public String getExtField2() {
                return extField2;
            }

            public void setExtField2(String extField2) {
                this.extField2 = extField2;
            }
        }
    }
}
