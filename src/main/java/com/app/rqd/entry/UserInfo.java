/*
 * Holds a server reply that Gson parses from JSON: a message, an integer code, a nested DataDTO
 * user record and a timestamp. Each field is bound to its JSON key through @SerializedName, so
 * renaming a Java field does not change the key it reads. Most user fields are typed Object, so
 * Gson fills them with whatever JSON type arrives. By its default rules, a JSON null stays null, a
 * number becomes Double, a string becomes String, and an object becomes a map. Nothing here
 * validates the values, and toString only prints them.
 */
package com.app.rqd.entry;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("msg")
    private String msg;
    /**
     * A primitive int, so when the key is missing or null the field stays 0 and cannot be told
     * apart from a real code of 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the reply has no "data" key or sends it as JSON null, so callers must check it
     * before calling getters on it.
     */
    @SerializedName("data")
    private DataDTO data;
    /**
     * A primitive long, defaulting to 0 when the key is absent; its unit is whatever the server
     * sends.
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

    @NonNull
    @Override
    public String toString() {
        // The nested record is printed through DataDTO.toString, so the output includes every user
        // field, the token among them; a null data prints as "null".
        return "UserInfo{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Static nested class, so Gson can create it without an enclosing UserInfo instance.
     */
    public static class DataDTO {

        /**
         * Stays 0 if the key is missing, since the primitive int cannot hold null.
         */
        @SerializedName("id")

        private int id;
        @SerializedName("name")

        private String name;
        /**
         * Object-typed fields take any JSON type. For example, "age": 18 arrives as Double 18.0,
         * not Integer, so callers must check the runtime type before casting.
         */
        @SerializedName("loginType")
        private Object loginType;
        @SerializedName("phone")
        private Object phone;
        @SerializedName("userNum")
        private Object userNum;
        @SerializedName("tenantId")
        private Object tenantId;
        @SerializedName("age")
        private Object age;
        @SerializedName("enable")
        private Object enable;
        @SerializedName("birth")
        private Object birth;
        @SerializedName("email")
        private Object email;
        @SerializedName("sign")
        private Object sign;
        @SerializedName("remark")
        private Object remark;
        @SerializedName("avatar")
        private Object avatar;
        @SerializedName("appUuid")
        private Object appUuid;
        @SerializedName("loginIp")
        private Object loginIp;
        @SerializedName("createBy")
        private Object createBy;
        /**
         * Typed String, so a JSON number here is read through Gson's lenient string conversion,
         * while a nested JSON object would fail the parse.
         */
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("updateBy")
        private Object updateBy;
        @SerializedName("updateTime")
        private Object updateTime;
        @SerializedName("tmtp")
        private String tmtp;
        /**
         * Kept as a plain String and returned as is by getToken; no format is checked.
         */
        @SerializedName("token")

        private String token;

        /**
         * The value is an Object whose runtime class depends on the JSON type, e.g. Double for
         * numbers, so a cast to Integer would fail.
         */
        public Object getAge() {
            return age;
        }

        public Object getAppUuid() {
            return appUuid;
        }

        public Object getAvatar() {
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

        public Object getEmail() {
            return email;
        }

        public Object getEnable() {
            return enable;
        }

        /**
         * Returns 0 when the reply had no id, because the field is a primitive.
         */
        public int getId() {
            return id;
        }

        public Object getLoginIp() {
            return loginIp;
        }

        public Object getLoginType() {
            return loginType;
        }

        public String getName() {
            return name;
        }

        public Object getPhone() {
            return phone;
        }

        public Object getRemark() {
            return remark;
        }

        public Object getSign() {
            return sign;
        }

        public Object getTenantId() {
            return tenantId;
        }

        public String getTmtp() {
            return tmtp;
        }

        public String getToken() {
            return token;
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

        /**
         * Accepts any Object, so code that writes a value by hand may store a type other than the
         * one Gson would produce for the same key.
         */
        public void setAge(Object age) {
            this.age = age;
        }

        public void setAppUuid(Object appUuid) {
            this.appUuid = appUuid;
        }

        public void setAvatar(Object avatar) {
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

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setEnable(Object enable) {
            this.enable = enable;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLoginIp(Object loginIp) {
            this.loginIp = loginIp;
        }

        public void setLoginType(Object loginType) {
            this.loginType = loginType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setSign(Object sign) {
            this.sign = sign;
        }

        public void setTenantId(Object tenantId) {
            this.tenantId = tenantId;
        }

        public void setTmtp(String tmtp) {
            this.tmtp = tmtp;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserNum(Object userNum) {
            this.userNum = userNum;
        }

        @NonNull
        @Override
        public String toString() {
            // String fields are wrapped in single quotes, while Object fields print through their
            // own toString, so a null prints as null and a Double prints as, e.g., 18.0.
            return "DataDTO{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", loginType=" + loginType +
                    ", phone=" + phone +
                    ", userNum=" + userNum +
                    ", tenantId=" + tenantId +
                    ", age=" + age +
                    ", enable=" + enable +
                    ", birth=" + birth +
                    ", email=" + email +
                    ", sign=" + sign +
                    ", remark=" + remark +
                    ", avatar=" + avatar +
                    ", appUuid=" + appUuid +
                    ", loginIp=" + loginIp +
                    ", createBy=" + createBy +
                    ", createTime='" + createTime + '\'' +
                    ", updateBy=" + updateBy +
                    ", updateTime=" + updateTime +
                    ", tmtp='" + tmtp + '\'' +
                    ", token='" + token + '\'' +
                    '}';
        }
    }
}
