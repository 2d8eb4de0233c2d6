/*
 * Gson wrapper for the saved video URL history, one DataDTO per entry. data is null when the
 * stored JSON has no "data" array, so callers check it before iterating.
 */
package com.app.rqd.entry;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The saved video URLs, kept as JSON by MySP.
 */
public class UrlEntry {

    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
