/*
 * Holds a configuration response that Gson fills from JSON: msg, code and timestamp at the top
 * level and one DataDTO with the settings. Gson creates DataDTO through its no-argument
 * constructor before assigning fields, so field initializers take effect. ecpmToGold and
 * userProportion start as empty strings and videoPlayCount as 5, and these survive when the JSON
 * omits those keys. Other fields fall back to 0 or null. Nothing here converts or checks values,
 * so number-like settings kept as strings are left for callers to parse.
 */
package com.app.rqd.entry;

import com.google.gson.annotations.SerializedName;

/**
 * 对应 SYS配置参数
 **/
public class SySConfig_Entry {

    @SerializedName("msg")
    private String msg;
    /**
     * A primitive int, so a missing code key reads as 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the response lacks data or sends null, so getters on the settings need a null
     * check on this first.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("timestamp")
    private long timestamp;

    public int getCode() {
        return code;
    }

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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Concatenation pulls in DataDTO.toString, so one call prints every setting as well as the
        // outer fields.
        return "SySConfig_Entry{"
            + "msg='" + msg + '\''
            + ", code=" + code
            + ", data=" + data
            + ", timestamp=" + timestamp
            + '}';
    }

    /**
     * Each setting is stored exactly as received. Apart from the three initialized fields, an
     * absent key leaves 0 for numbers and null for objects.
     */
    public static class DataDTO {
        /**
         * Unlike videoPlayCount, this has no initializer, so an absent key gives 0.
         */
        @SerializedName("adDisplayInterval")
        private int adDisplayInterval;
        /**
         * Starts empty rather than null, so getEcpmToGold returns a non-null string when the key
         * is missing. A JSON null still overwrites it, because Gson assigns null to non-primitive
         * fields.
         */
        @SerializedName("ecpmToGold")
        private String ecpmToGold = "";
        /**
         * Same starting value and null behaviour as ecpmToGold.
         */
        @SerializedName("userProportion")
        private String userProportion = "";
        /**
         * An absent key or a JSON null keeps 5, because Gson does not assign null to a primitive.
         * An explicit 0 in the JSON does replace it with 0.
         */
        @SerializedName("videoPlayCount")
        private int videoPlayCount =5;
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("tenantId")
        private int tenantId;
        @SerializedName("packageName")
        private String packageName;
        @SerializedName("enable")
        private int enable;
        /**
         * Typed Object, so Gson decides the runtime type from the JSON value, for example String
         * for a string or Double for a number.
         */
        @SerializedName("remark")
        private Object remark;
        @SerializedName("androidDownloadLink")
        private String androidDownloadLink;
        @SerializedName("appleDownloadLink")
        private String appleDownloadLink;
        @SerializedName("wechatOpenid")
        private String wechatOpenid;
        @SerializedName("wechatSecret")
        private String wechatSecret;
        @SerializedName("lockdown")
        private String lockdown;
        @SerializedName("sigmobAppid")
        private String sigmobAppid;
        @SerializedName("version")
        private String version;
        @SerializedName("umengKey")
        private String umengKey;
        @SerializedName("icpNumber")
        private String icpNumber;
        @SerializedName("initializeAdvertisement")
        private String initializeAdvertisement;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("updateTime")
        private String updateTime;
        @SerializedName("tmtp")
        private String tmtp;
        /**
         * A long rather than int, so values above 2147483647 parse without overflow.
         */
        @SerializedName("createdBy")
        private long createdBy;
        @SerializedName("serviceTel")
        private String serviceTel;
        /**
         * These Object-typed fields through website follow the same rule as remark, so each one
         * needs a type check before it is cast.
         */
        @SerializedName("serviceWechat")
        private Object serviceWechat;
        @SerializedName("serviceEmail")
        private Object serviceEmail;
        @SerializedName("serviceWorkingHours")
        private Object serviceWorkingHours;
        @SerializedName("website")
        private Object website;
        @SerializedName("isDel")
        private int isDel;
        @SerializedName("keyword")
        private Object keyword;

        /**
         * Returns the empty string when the key was absent, but null if the JSON sent null.
         */
        public String getEcpmToGold() {
            return ecpmToGold;
        }

        public String getUserProportion() {
            return userProportion;
        }

        public void setUserProportion(String userProportion) {
            this.userProportion = userProportion;
        }

        public void setEcpmToGold(String ecpmToGold) {
            this.ecpmToGold = ecpmToGold;
        }

        /**
         * Returns 5 when the response gave no usable value, as set by the field initializer.
         */
        public int getVideoPlayCount() {
            return videoPlayCount;
        }

        public void setVideoPlayCount(int videoPlayCount) {
            this.videoPlayCount = videoPlayCount;
        }

        /**
         * Returns 0 when the key was absent, since no default is set for this field.
         */
        public int getAdDisplayInterval() {
            return adDisplayInterval;
        }

        public String getAndroidDownloadLink() {
            return androidDownloadLink;
        }

        public String getAppleDownloadLink() {
            return appleDownloadLink;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getCreatedBy() {
            return createdBy;
        }

        public int getEnable() {
            return enable;
        }

        public String getIcpNumber() {
            return icpNumber;
        }

        public int getId() {
            return id;
        }

        public String getInitializeAdvertisement() {
            return initializeAdvertisement;
        }

        public int getIsDel() {
            return isDel;
        }

        public Object getKeyword() {
            return keyword;
        }

        public String getLockdown() {
            return lockdown;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public Object getRemark() {
            return remark;
        }

        public Object getServiceEmail() {
            return serviceEmail;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public Object getServiceWechat() {
            return serviceWechat;
        }

        public Object getServiceWorkingHours() {
            return serviceWorkingHours;
        }

        public String getSigmobAppid() {
            return sigmobAppid;
        }

        public int getTenantId() {
            return tenantId;
        }

        public String getTmtp() {
            return tmtp;
        }

        public String getUmengKey() {
            return umengKey;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getVersion() {
            return version;
        }

        public Object getWebsite() {
            return website;
        }

        public String getWechatOpenid() {
            return wechatOpenid;
        }

        public String getWechatSecret() {
            return wechatSecret;
        }

        public void setAdDisplayInterval(int adDisplayInterval) {
            this.adDisplayInterval = adDisplayInterval;
        }

        public void setAndroidDownloadLink(String androidDownloadLink) {
            this.androidDownloadLink = androidDownloadLink;
        }

        public void setAppleDownloadLink(String appleDownloadLink) {
            this.appleDownloadLink = appleDownloadLink;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreatedBy(long createdBy) {
            this.createdBy = createdBy;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setIcpNumber(String icpNumber) {
            this.icpNumber = icpNumber;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInitializeAdvertisement(String initializeAdvertisement) {
            this.initializeAdvertisement = initializeAdvertisement;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setKeyword(Object keyword) {
            this.keyword = keyword;
        }

        public void setLockdown(String lockdown) {
            this.lockdown = lockdown;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setServiceEmail(Object serviceEmail) {
            this.serviceEmail = serviceEmail;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public void setServiceWechat(Object serviceWechat) {
            this.serviceWechat = serviceWechat;
        }

        public void setServiceWorkingHours(Object serviceWorkingHours) {
            this.serviceWorkingHours = serviceWorkingHours;
        }

        public void setSigmobAppid(String sigmobAppid) {
            this.sigmobAppid = sigmobAppid;
        }

        public void setTenantId(int tenantId) {
            this.tenantId = tenantId;
        }

        public void setTmtp(String tmtp) {
            this.tmtp = tmtp;
        }

        public void setUmengKey(String umengKey) {
            this.umengKey = umengKey;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setWebsite(Object website) {
            this.website = website;
        }

        public void setWechatOpenid(String wechatOpenid) {
            this.wechatOpenid = wechatOpenid;
        }

        public void setWechatSecret(String wechatSecret) {
            this.wechatSecret = wechatSecret;
        }

        @Override
        public String toString() {
            // Prints every field, including the three initialized ones, and Object fields appear
            // through their own toString, with null as the word null.
            return "DataDTO{"
                + "id=" + id
                + ", name='" + name + '\''
                + ", tenantId=" + tenantId
                + ", packageName='" + packageName + '\''
                + ", enable=" + enable
                + ", remark=" + remark
                + ", androidDownloadLink='" + androidDownloadLink + '\''
                + ", appleDownloadLink='" + appleDownloadLink + '\''
                + ", wechatOpenid='" + wechatOpenid + '\''
                + ", wechatSecret='" + wechatSecret + '\''
                + ", lockdown='" + lockdown + '\''
                + ", sigmobAppid='" + sigmobAppid + '\''
                + ", version='" + version + '\''
                + ", umengKey='" + umengKey + '\''
                + ", icpNumber='" + icpNumber + '\''
                + ", initializeAdvertisement='" + initializeAdvertisement + '\''
                + ", createTime='" + createTime + '\''
                + ", updateTime='" + updateTime + '\''
                + ", tmtp='" + tmtp + '\''
                + ", createdBy=" + createdBy
                + ", serviceTel='" + serviceTel + '\''
                + ", serviceWechat=" + serviceWechat
                + ", serviceEmail=" + serviceEmail
                + ", serviceWorkingHours=" + serviceWorkingHours
                + ", website=" + website
                + ", isDel=" + isDel
                + ", keyword=" + keyword
                + ", adDisplayInterval=" + adDisplayInterval
                + ", videoPlayCount=" + videoPlayCount
                + ", ecpmToGold=" + ecpmToGold
                + ", userProportion=" + userProportion
                + '}';
        }
    }

}
