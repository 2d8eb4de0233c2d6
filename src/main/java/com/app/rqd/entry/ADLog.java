/*
 * Gson model of an ad log reply: a data list of rows, each with a name, a log text and a time.
 */
package com.app.rqd.entry;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Rows of the ad log.
 */
public class ADLog {

    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * name "0" marks a success row; time is the epoch time in ms as text.
     */
    public static class DataDTO {

        @SerializedName("name")
        private String name;
        @SerializedName("log")
        private String log;
        /**
         * Kept as text, so sorting or showing a date needs a parse to long first. As strings,
         * "900" sorts after "1000".
         */
        @SerializedName("time")
        private String time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLog() {
            return log;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
