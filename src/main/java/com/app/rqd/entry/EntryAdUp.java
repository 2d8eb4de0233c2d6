/*
 * Gson model of the ecpm/input reply. The credited coins come as a string inside data.
 */
package com.app.rqd.entry;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of ecpm/input. data may be null.
 */
public class EntryAdUp {

    @SerializedName("msg")
    private String msg;
    @SerializedName("code")
    private int code;
    /**
     * Check for null before reading coins.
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

    /**
     * Coins credited for the reported ad.
     */
    public static class DataDTO {

        /**
         * Text, so any arithmetic needs a parse first; a value such as "12.5" or "" fails
         * Integer.parseInt.
         */
        @SerializedName("coins")
        private String coins;

        public String getCoins() {
            return coins;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }
    }
}
