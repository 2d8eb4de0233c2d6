/*
 * Carries a paged list response that Gson fills from JSON. The outer object holds msg, code,
 * timestamp and one DataDTO, and the DataDTO holds four paging counters and a list of RecordsDTO.
 * Control runs top down: after parsing, callers reach the records through getData().getRecords()
 * and pass that list to setListData. That method rewrites each record's Type in place, so only 2
 * survives and any other value becomes 0. Records can then be given a NativeAd and an ADId, which
 * are transient and so never come from or go into JSON.
 */
package com.app.rqd.entry;

import com.anythink.nativead.api.NativeAd;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Entry_ShortPayList {

    @SerializedName("msg")
    private String msg;
    /**
     * A primitive int, so a response without a code key parses to 0, and callers see a missing
     * code and a code of 0 the same way.
     */
    @SerializedName("code")
    private int code;
    /**
     * Left null when the response has no data key or sends null, so a getData().getRecords() chain
     * needs a null check first.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("timestamp")
    private long timestamp;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference rather than a copy, so changes made to the returned DataDTO or
     * its records show through this response too.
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

    /**
     * Resets the type of every record that is not of type 2 to 0.
     */
    public List<DataDTO.RecordsDTO> setListData(List<DataDTO.RecordsDTO> listData) {
        // Changes the given list in place and returns that same reference; this object's data
        // field is neither read nor written. A null list throws NullPointerException at size(),
        // and an empty list skips the loop and comes back as is. Example: records with types -1, 2
        // and 7 come out as 0, 2 and 0, and a just-parsed record with no Type key ends at 0.
        if (listData.size()>0){
            for (int i=0;i<listData.size();i++){
                // Only the exact value 2 is kept. Negative values such as the -1 default and any
                // other positive value are folded to 0, and a record already at 0 is simply
                // written again.
                if (listData.get(i).getType()!=2){
                    listData.get(i).setType(0);
                }
            }
        }
        return listData;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // String concatenation calls data's toString, which in turn prints the records list and
        // each RecordsDTO, so one call renders the whole tree. A null data prints as the word null
        // instead of throwing.
        return "Entry_ShortPayList{"
            + "msg='" + msg + '\''
            + ", code=" + code
            + ", data=" + data
            + ", timestamp=" + timestamp
            + '}';
    }

    /**
     * total, size, current and pages are stored as received, and nothing here checks them against
     * each other or against the number of entries in records.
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
         * Null when the key is missing or null, and an empty list for an empty JSON array. Only
         * the empty case can go straight to setListData without a NullPointerException.
         */
        @SerializedName("records")
        private List<RecordsDTO> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Hands out the list held here, so setListData applied to this result changes the records
         * stored in this DataDTO.
         */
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
         * Apart from Type, nativeAd and ADId, every field is read from its annotated JSON key.
         * Those three are set by code after parsing, and Gson skips the last two altogether.
         */
        public static class RecordsDTO {
            public int getType() {
                return Type;
            }

            public void setType(int type) {
                Type = type;
            }

            private int Type =-1;
            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;
            @SerializedName("coverImage")
            private String coverImage;
            @SerializedName("coverName")
            private String coverName;
            @SerializedName("description")
            private String description;
            @SerializedName("cornerMark")
            private String cornerMark;
            /**
             * Belongs to this record and is independent of the total in DataDTO; neither is
             * derived from the other here.
             */
            @SerializedName("total")
            private int total;
            @SerializedName("categoryTags")
            private String categoryTags;
            @SerializedName("categoryName")
            private String categoryName;
            /**
             * This and the following int fields read 0 when their key is absent, because Gson
             * leaves primitives at their default in that case.
             */
            @SerializedName("playerType")
            private int playerType;
            @SerializedName("channelId")
            private int channelId;
            @SerializedName("sourceId")
            private int sourceId;
            @SerializedName("hotStatus")
            private int hotStatus;
            @SerializedName("shelfStatus")
            private int shelfStatus;
            /**
             * Kept as a raw String, like createTime and updateTime. No date parsing happens here,
             * so the format is whatever the JSON carries.
             */
            @SerializedName("releaseDate")
            private String releaseDate;
            @SerializedName("icpNumber")
            private String icpNumber;
            @SerializedName("levelLabel")
            private int levelLabel;
            @SerializedName("hotNum")
            private int hotNum;
            @SerializedName("finishedStatus")
            private int finishedStatus;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("isDel")
            private int isDel;
            /**
             * Because the field is transient, Gson skips it in both directions. It is null after
             * parsing until setNativeAd is called, and it is not written out if the record is
             * serialized again.
             */
            private transient NativeAd nativeAd;
            /**
             * Also transient, so it starts null and is filled only through setADId, never from the
             * response.
             */
            private transient String ADId;

            public String getADId() {
                return ADId;
            }

            public void setADId(String ADId) {
                this.ADId = ADId;
            }

            public NativeAd getNativeAd() {
                return nativeAd;
            }

            public void setNativeAd(NativeAd nativeAd) {
                this.nativeAd = nativeAd;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getCategoryTags() {
                return categoryTags;
            }

            public int getChannelId() {
                return channelId;
            }

            public String getCornerMark() {
                return cornerMark;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public String getCoverName() {
                return coverName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDescription() {
                return description;
            }

            public int getFinishedStatus() {
                return finishedStatus;
            }

            public int getHotNum() {
                return hotNum;
            }

            public int getHotStatus() {
                return hotStatus;
            }

            public String getIcpNumber() {
                return icpNumber;
            }

            public String getId() {
                return id;
            }

            public int getIsDel() {
                return isDel;
            }

            public int getLevelLabel() {
                return levelLabel;
            }

            public String getName() {
                return name;
            }

            public int getPlayerType() {
                return playerType;
            }

            public String getReleaseDate() {
                return releaseDate;
            }

            public int getShelfStatus() {
                return shelfStatus;
            }

            public int getSourceId() {
                return sourceId;
            }

            public int getTotal() {
                return total;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setCategoryTags(String categoryTags) {
                this.categoryTags = categoryTags;
            }

            public void setChannelId(int channelId) {
                this.channelId = channelId;
            }

            public void setCornerMark(String cornerMark) {
                this.cornerMark = cornerMark;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public void setCoverName(String coverName) {
                this.coverName = coverName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFinishedStatus(int finishedStatus) {
                this.finishedStatus = finishedStatus;
            }

            public void setHotNum(int hotNum) {
                this.hotNum = hotNum;
            }

            public void setHotStatus(int hotStatus) {
                this.hotStatus = hotStatus;
            }

            public void setIcpNumber(String icpNumber) {
                this.icpNumber = icpNumber;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setLevelLabel(int levelLabel) {
                this.levelLabel = levelLabel;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPlayerType(int playerType) {
                this.playerType = playerType;
            }

            public void setReleaseDate(String releaseDate) {
                this.releaseDate = releaseDate;
            }

            public void setShelfStatus(int shelfStatus) {
                this.shelfStatus = shelfStatus;
            }

            public void setSourceId(int sourceId) {
                this.sourceId = sourceId;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            @Override
            public String toString() {
                // Leaves out Type, nativeAd and ADId, so its output does not show whether
                // setListData has run or whether an ad has been attached.
                return "RecordsDTO{"
                    + "id=" + id
                    + ", name='" + name + '\''
                    + ", coverImage='" + coverImage + '\''
                    + ", coverName='" + coverName + '\''
                    + ", description='" + description + '\''
                    + ", cornerMark=" + cornerMark
                    + ", total=" + total
                    + ", categoryTags='" + categoryTags + '\''
                    + ", categoryName='" + categoryName + '\''
                    + ", playerType=" + playerType
                    + ", channelId=" + channelId
                    + ", sourceId=" + sourceId
                    + ", hotStatus=" + hotStatus
                    + ", shelfStatus=" + shelfStatus
                    + ", releaseDate='" + releaseDate + '\''
                    + ", icpNumber='" + icpNumber + '\''
                    + ", levelLabel=" + levelLabel
                    + ", hotNum=" + hotNum
                    + ", finishedStatus=" + finishedStatus
                    + ", createTime='" + createTime + '\''
                    + ", updateTime='" + updateTime + '\''
                    + ", isDel=" + isDel
                    + '}';
            }
        }
    }
}
