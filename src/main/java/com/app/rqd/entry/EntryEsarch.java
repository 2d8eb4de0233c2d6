/*
 * Describes the JSON reply of the search request as a tree of Gson-mapped classes. The top level
 * carries msg, code, timestamp and a data block. data holds web-page results, a paged video block
 * and untyped images and videos. Each @SerializedName gives the JSON key, so a Java field can be
 * renamed freely, but a change of key must be made in the annotation. Keys absent from the JSON
 * leave object fields null and leave numeric or boolean fields at zero or false.
 */
package com.app.rqd.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of a parsed reply; nothing here checks code or msg, so a reply carrying an error code
 * parses the same way and data may simply be null.
 */
public class EntryEsarch {

    @SerializedName("msg")
    private String msg;
    /**
     * Primitive int, so a missing code reads as 0 rather than null.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataDTO data;
    /**
     * Kept as the raw long from the JSON; no unit conversion happens here.
     */
    @SerializedName("timestamp")
    private long timestamp;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Prints nested blocks through their own toString, so the whole tree appears on one line when
     * logged.
     */
    @Override
    public String toString() {
        return "EntryEsarch{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Groups the result kinds returned for one query; besides webPages, only the video paging
     * block is typed.
     */
    public static class DataDTO {

        @SerializedName("webPages")
        private WebPagesDTO webPages;
        /**
         * Typed as Object, so Gson builds its default structures for whatever arrives, such as a
         * LinkedTreeMap for a JSON object or a List for an array, and callers must cast.
         */
        @SerializedName("images")
        private Object images;
        /**
         * The JSON key contains a hyphen, which no Java identifier can, so the annotation is the
         * only link between key and field.
         */
        @SerializedName("ronchid-videos")
        private RonchidvideosDTO ronchidvideos;
        @SerializedName("videos")
        private Object videos;

        public WebPagesDTO getWebPages() {
            return webPages;
        }

        public Object getImages() {
            return images;
        }

        public RonchidvideosDTO getRonchidvideos() {
            return ronchidvideos;
        }

        public Object getVideos() {
            return videos;
        }

        public void setWebPages(WebPagesDTO webPages) {
            this.webPages = webPages;
        }

        public void setImages(Object images) {
            this.images = images;
        }

        public void setRonchidvideos(RonchidvideosDTO ronchidvideos) {
            this.ronchidvideos = ronchidvideos;
        }

        public void setVideos(Object videos) {
            this.videos = videos;
        }

        /**
         * RonchidvideosDTO has no toString of its own, so this line shows it as class name and
         * hash code rather than its paging numbers.
         */
        @Override
        public String toString() {
            return "DataDTO{" +
                    "webPages=" + webPages +
                    ", images=" + images +
                    ", ronchidvideos=" + ronchidvideos +
                    ", videos=" + videos +
                    '}';
        }

        /**
         * Web-page result block; value is the list the search screen shows.
         */
        public static class WebPagesDTO {

            /**
             * Read by nothing here; false when the key is absent.
             */
            @SerializedName("someResultsRemoved")
            private boolean someResultsRemoved;
            /**
             * Zero when absent; the number of rows comes from the size of value, not from this
             * field.
             */
            @SerializedName("totalEstimatedMatches")
            private int totalEstimatedMatches;
            @SerializedName("webSearchUrl")
            private String webSearchUrl;
            /**
             * Null when the key is missing and empty when the array is empty; the adapter treats
             * null as a count of zero, so either case shows no rows.
             */
            @SerializedName("value")
            private List<ValueDTO> value;

            public boolean isSomeResultsRemoved() {
                return someResultsRemoved;
            }

            public int getTotalEstimatedMatches() {
                return totalEstimatedMatches;
            }

            public String getWebSearchUrl() {
                return webSearchUrl;
            }

            /**
             * Returns the stored list itself; the adapter keeps this same reference after
             * setMList.
             */
            public List<ValueDTO> getValue() {
                return value;
            }

            public void setSomeResultsRemoved(boolean someResultsRemoved) {
                this.someResultsRemoved = someResultsRemoved;
            }

            public void setTotalEstimatedMatches(int totalEstimatedMatches) {
                this.totalEstimatedMatches = totalEstimatedMatches;
            }

            public void setWebSearchUrl(String webSearchUrl) {
                this.webSearchUrl = webSearchUrl;
            }

            public void setValue(List<ValueDTO> value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return "WebPagesDTO{" +
                        "someResultsRemoved=" + someResultsRemoved +
                        ", totalEstimatedMatches=" + totalEstimatedMatches +
                        ", webSearchUrl='" + webSearchUrl + '\'' +
                        ", value=" + value +
                        '}';
            }

            /**
             * One web-page hit. The adapter shows name and summary as given and reduces url to its
             * host, while tapping a row opens url in full.
             */
            public static class ValueDTO {

                @SerializedName("id")
                private String id;
                @SerializedName("name")
                private String name;
                @SerializedName("url")
                private String url;
                /**
                 * Object-typed fields here take Gson's default mapping, e.g. true becomes
                 * Boolean.TRUE and a number becomes a Double, so read them with instanceof checks.
                 */
                @SerializedName("isFamilyFriendly")
                private Object isFamilyFriendly;
                @SerializedName("displayUrl")
                private String displayUrl;
                /**
                 * The rows show summary, not snippet; the two are kept as separate strings.
                 */
                @SerializedName("snippet")
                private String snippet;
                @SerializedName("summary")
                private String summary;
                @SerializedName("siteName")
                private String siteName;
                @SerializedName("siteIcon")
                private String siteIcon;
                /**
                 * Dates stay as the JSON text; no format is parsed here.
                 */
                @SerializedName("dateLastCrawled")
                private String dateLastCrawled;
                @SerializedName("isNavigational")
                private Object isNavigational;
                @SerializedName("language")
                private Object language;
                @SerializedName("cachedPageUrl")
                private Object cachedPageUrl;
                @SerializedName("datePublished")
                private String datePublished;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }

                public Object getIsFamilyFriendly() {
                    return isFamilyFriendly;
                }

                public String getDisplayUrl() {
                    return displayUrl;
                }

                public String getSnippet() {
                    return snippet;
                }

                public String getSummary() {
                    return summary;
                }

                public String getSiteName() {
                    return siteName;
                }

                public String getSiteIcon() {
                    return siteIcon;
                }

                public String getDateLastCrawled() {
                    return dateLastCrawled;
                }

                public Object getIsNavigational() {
                    return isNavigational;
                }

                public Object getLanguage() {
                    return language;
                }

                public Object getCachedPageUrl() {
                    return cachedPageUrl;
                }

                public String getDatePublished() {
                    return datePublished;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setIsFamilyFriendly(Object isFamilyFriendly) {
                    this.isFamilyFriendly = isFamilyFriendly;
                }

                public void setDisplayUrl(String displayUrl) {
                    this.displayUrl = displayUrl;
                }

                public void setSnippet(String snippet) {
                    this.snippet = snippet;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setSiteName(String siteName) {
                    this.siteName = siteName;
                }

                public void setSiteIcon(String siteIcon) {
                    this.siteIcon = siteIcon;
                }

                public void setDateLastCrawled(String dateLastCrawled) {
                    this.dateLastCrawled = dateLastCrawled;
                }

                public void setIsNavigational(Object isNavigational) {
                    this.isNavigational = isNavigational;
                }

                public void setLanguage(Object language) {
                    this.language = language;
                }

                public void setCachedPageUrl(Object cachedPageUrl) {
                    this.cachedPageUrl = cachedPageUrl;
                }

                public void setDatePublished(String datePublished) {
                    this.datePublished = datePublished;
                }
            }
        }

        /**
         * Paging block for a second result source; current, pages, size and total are plain ints
         * that default to 0 when absent.
         */
        public static class RonchidvideosDTO {

            @SerializedName("current")
            private int current;
            @SerializedName("pages")
            private int pages;
            /**
             * Wildcard list, so each record comes back in Gson's default form, typically a
             * LinkedTreeMap for each JSON object.
             */
            @SerializedName("records")
            private List<?> records;
            @SerializedName("size")
            private int size;
            @SerializedName("total")
            private int total;

            public int getCurrent() {
                return current;
            }

            public int getPages() {
                return pages;
            }

            public List<?> getRecords() {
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

            public void setRecords(List<?> records) {
                this.records = records;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
