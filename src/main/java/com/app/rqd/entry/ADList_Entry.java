/*
 * Gson model of the advertise-position/search reply. The envelope (msg, code, timestamp) wraps a
 * page object whose records are the positions. Fields map by @SerializedName, so a Java field can
 * be renamed but the annotation must keep the server's key. A missing key leaves ints at 0 and
 * references at null.
 */
package com.app.rqd.entry;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of advertise-position/search: the ad positions of a scene, tried in order.
 */
public class ADList_Entry {

    @SerializedName("msg")
    private String msg;
    @SerializedName("code")
    private int code;
    /**
     * Stays null when the reply has no data key.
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
         * Paging counters as the server sends them; nothing here checks them against the number of
         * records.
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
         * Null when the key is missing, which differs from an empty list, so check for null before
         * iterating.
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

        public static class RecordsDTO {

            /**
             * The server's row id, separate from positionId. It is an int, so a non-numeric id in
             * the reply makes Gson fail to parse it.
             */
            @SerializedName("id")
            private int id;
            /**
             * The ad network's placement id, kept as text.
             */
            @SerializedName("positionId")
            private String positionId;
            @SerializedName("name")
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPositionId() {
                return positionId;
            }

            public void setPositionId(String positionId) {
                this.positionId = positionId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
