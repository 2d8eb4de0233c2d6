/*
 * Holds the parsed form of a JSON reply whose data is a single user record, inside the same msg,
 * code, data and timestamp envelope. When Gson reads a reply into this type it matches keys
 * through @SerializedName, ignores keys with no matching field, and leaves absent ints at 0 and
 * absent references at null. Many fields are declared as Object, so their values come back in
 * Gson's generic forms and need a type check before use. Each method only reads or writes one
 * field.
 */
package com.app.rqd.entry;

import com.google.gson.annotations.SerializedName;

public class EntryInviter {

    @SerializedName("msg")
    private String msg;
    /**
     * Missing key and sent 0 both give 0, since the field is a primitive.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the key is absent or null; every DataDTO getter would then be reached through a
     * null reference, so check this first.
     */
    @SerializedName("data")
    private DataDTO data;
    /**
     * A long, so values above 2147483647 parse without overflow.
     */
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

    /**
     * The Java types decide which JSON values parse: String fields also take JSON numbers and
     * booleans as text, int fields need whole numbers, and Object fields take anything.
     */
    public static class DataDTO {

        /**
         * Generic Object: a sent 12 is stored as the Double 12.0 and a sent string stays a String,
         * so check with instanceof before casting.
         */
        @SerializedName("userNum")
        private Object userNum;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("loginArea")
        private String loginArea;
        /**
         * An int: a value above 2147483647 makes parsing fail rather than wrap around.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("appId")
        private int appId;
        @SerializedName("loginIp")
        private String loginIp;
        @SerializedName("userUuid")
        private String userUuid;
        /**
         * Kept as the raw int sent; nothing here turns it into a boolean, so each value's meaning
         * lies with the caller.
         */
        @SerializedName("enable")
        private int enable;
        @SerializedName("phone")
        private Object phone;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("updateBy")
        private Object updateBy;
        /**
         * Generic Object like phone; whatever JSON value arrives is kept as is, with null when the
         * key is absent.
         */
        @SerializedName("password")
        private Object password;
        @SerializedName("sign")
        private Object sign;
        /**
         * An int, so a JSON string of digits such as "1" still parses, while a non-numeric string
         * makes Gson throw.
         */
        @SerializedName("sex")
        private int sex;
        @SerializedName("appVersion")
        private String appVersion;
        @SerializedName("age")
        private Object age;
        /**
         * Unlike createTime this is an Object, so a string time arrives as a String but a numeric
         * one as a Double; read it through an instanceof check.
         */
        @SerializedName("updateTime")
        private Object updateTime;
        @SerializedName("unionId")
        private String unionId;
        @SerializedName("remark")
        private Object remark;
        @SerializedName("isDel")
        private int isDel;
        @SerializedName("level")
        private int level;
        @SerializedName("deviceId")
        private String deviceId;
        @SerializedName("tmtp")
        private String tmtp;
        @SerializedName("createBy")
        private Object createBy;
        @SerializedName("name")
        private String name;
        /**
         * Generic Object: a JSON true or false arrives as a Boolean and a number as a Double.
         */
        @SerializedName("adSwitch")
        private Object adSwitch;
        @SerializedName("email")
        private Object email;
        @SerializedName("openId")
        private String openId;
        @SerializedName("birth")
        private Object birth;

        /**
         * Returns Gson's generic value unchanged; no cast or default is applied, so null comes
         * back when the key was missing.
         */
        public Object getAdSwitch() {
            return adSwitch;
        }

        public Object getAge() {
            return age;
        }

        public int getAppId() {
            return appId;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getAvatar() {
            return avatar;
        }

        public Object getBirth() {
            return birth;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public Object getEmail() {
            return email;
        }

        public int getEnable() {
            return enable;
        }

        public int getId() {
            return id;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getLevel() {
            return level;
        }

        public String getLoginArea() {
            return loginArea;
        }

        public String getLoginIp() {
            return loginIp;
        }

        public String getName() {
            return name;
        }

        public String getOpenId() {
            return openId;
        }

        public Object getPassword() {
            return password;
        }

        public Object getPhone() {
            return phone;
        }

        public Object getRemark() {
            return remark;
        }

        public int getSex() {
            return sex;
        }

        public Object getSign() {
            return sign;
        }

        public String getTmtp() {
            return tmtp;
        }

        public String getUnionId() {
            return unionId;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public Object getUserNum() {
            return userNum;
        }

        public String getUserUuid() {
            return userUuid;
        }

        /**
         * Setters assign without checks; Gson sets fields directly by reflection and skips them,
         * so logic added here would not apply to parsed replies.
         */
        public void setAdSwitch(Object adSwitch) {
            this.adSwitch = adSwitch;
        }

        public void setAge(Object age) {
            this.age = age;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBirth(Object birth) {
            this.birth = birth;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLoginArea(String loginArea) {
            this.loginArea = loginArea;
        }

        public void setLoginIp(String loginIp) {
            this.loginIp = loginIp;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSign(Object sign) {
            this.sign = sign;
        }

        public void setTmtp(String tmtp) {
            this.tmtp = tmtp;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        /**
         * Accepts any object, so a caller may store a String or a number here and readers must
         * cope with either.
         */
        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserNum(Object userNum) {
            this.userNum = userNum;
        }

        /**
         * Stores the string as given, null included; its format is not checked.
         */
        public void setUserUuid(String userUuid) {
            this.userUuid = userUuid;
        }
    }
}
