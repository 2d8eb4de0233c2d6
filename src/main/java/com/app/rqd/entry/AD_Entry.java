/*
 * Gson model of the advertise-position/search-one reply. The splash screen reads data.id and
 * data.positionId to load the scene's splash ad, and goes straight on when data is null.
 */
package com.app.rqd.entry;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of advertise-position/search-one. data is null when the scene has no ad.
 */
public class AD_Entry {

    @SerializedName("msg")
    private String msg;
    /**
     * The splash screen does not check code; only a null data decides whether it tries an ad.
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

    /**
     * The best enabled ad position of the scene; positionId is the ad network's placement id.
     */
    public static class DataDTO {

        /**
         * An int, so Activity_Splash turns it into text with + "" for the advertisePositionId
         * local param.
         */
        @SerializedName("id")
        private int id;
        /**
         * Passed to MTKinitAD.initKaiPing unchanged.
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
