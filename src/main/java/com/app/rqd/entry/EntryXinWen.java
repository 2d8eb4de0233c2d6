/*
 * Gson model of the news reply whose data list doubles as the row list of a news adapter. Each
 * DataDTO carries a newsType that picks its row layout, and an ad row also carries a NativeAd that
 * Gson never reads or writes. Parsed items come with whatever newsType the JSON gave, so
 * setListData must run over a list before it is shown to give every row one of the three TYPE
 * values.
 */
package com.app.rqd.entry;

import com.anythink.nativead.api.NativeAd;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of browser/news: data is a plain list of news, not a page.
 */
public class EntryXinWen {

    /** Row types of Adapter_XinWen. */
    public static final int TYPE_ONE_IMAGE = 0;
    public static final int TYPE_THREE_IMAGES = 1;
    public static final int TYPE_NATIVE_AD = 2;

    @SerializedName("msg")
    private String msg;
    @SerializedName("code")
    private int code;
    /**
     * Null when the reply has no "data" array; setListData would then throw if handed it.
     */
    @SerializedName("data")
    private List<DataDTO> data;
    @SerializedName("timestamp")
    private long timestamp;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The rows for the list adapter: the same list, changed in place (News_Fragment later inserts
     * its first ad into getData() and shows the list it got back), each with its row type set: a
     * native ad row (type 2 set by the list, or holding an ad) stays type 2, a news with three or
     * more images is type 1, any other news type 0.
     */
    public List<DataDTO> setListData(List<DataDTO> list) {
        // An empty list comes back empty. A null list or a null element throws
        // NullPointerException. Example: items with 3 images, 1 image, null images, and one
        // holding a NativeAd get types 1, 0, 0 and 2.
        for (DataDTO item : list) {
            // Checked first, so an ad row stays an ad row whatever its images hold.
            if (item.getNewsType() == TYPE_NATIVE_AD || item.getNativeAd() != null) {
                item.setNewsType(TYPE_NATIVE_AD);
            } else if (item.getImages() != null && item.getImages().size() >= 3) {
                item.setNewsType(TYPE_THREE_IMAGES);
            } else {
                item.setNewsType(TYPE_ONE_IMAGE);
            }
        }
        return list;
    }

    @Override
    public String toString() {
        // Prints data through DataDTO.toString, which leaves out imagSrc, images and nativeAd.
        return "EntryXinWen{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class DataDTO {

        @SerializedName("title")
        private String title;
        @SerializedName("source")
        private String source;
        @SerializedName("url")
        private String url;
        @SerializedName("imagSrc")
        private String imagSrc;
        /**
         * Counted by setListData: three or more gives a three-image row. A null list counts as
         * fewer than three.
         */
        @SerializedName("images")
        private List<String> images;
        /**
         * 0 when absent from the JSON. It is overwritten with a TYPE value by setListData.
         */
        @SerializedName("newsType")
        private int newsType;
        /** The native ad of an ad row; not part of the JSON. */
        private transient NativeAd nativeAd;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSource() {
            return source;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImagSrc() {
            return imagSrc;
        }

        public List<String> getImages() {
            return images;
        }

        public int getNewsType() {
            return newsType;
        }

        public void setNewsType(int newsType) {
            this.newsType = newsType;
        }

        public NativeAd getNativeAd() {
            return nativeAd;
        }

        public void setNativeAd(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        @Override
        public String toString() {
            // Only title, source, url and newsType are printed.
            return "DataDTO{" +
                    "title='" + title + '\'' +
                    ", source='" + source + '\'' +
                    ", url='" + url + '\'' +
                    ", newsType=" + newsType +
                    '}';
        }
    }
}
