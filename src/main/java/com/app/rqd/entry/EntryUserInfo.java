/*
 * Gson model of the user/info reply. An outer object holds msg, code and timestamp, and a DataDTO
 * holds the user's id, name, avatar, avatarFrame, levelIcon and inviterId. Gson fills the private
 * fields by their @SerializedName keys, so the keys, not the Java names, must match the JSON. The
 * setters only change an already parsed copy.
 */
package com.app.rqd.entry;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of user/info: the profile of the logged-in user.
 */
public class EntryUserInfo {

    @SerializedName("msg")
    private String msg;
    /**
     * Left at 0 when the JSON has no "code" key, because Gson does not touch absent fields.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the reply has no "data" object, so read it with a null check before reaching any
     * profile field.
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
     * inviterId is null when the user has no inviter.
     */
    public static class DataDTO {

        /**
         * Parsed as an int. A missing "id" leaves it at 0.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("avatarFrame")
        private String avatarFrame;
        @SerializedName("levelIcon")
        private String levelIcon;
        /**
         * Kept as a String, unlike id. Gson's String adapter also takes a JSON number here and
         * stores its text.
         */
        @SerializedName("inviterId")
        private String inviterId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatarFrame() {
            return avatarFrame;
        }

        public void setAvatarFrame(String avatarFrame) {
            this.avatarFrame = avatarFrame;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public void setLevelIcon(String levelIcon) {
            this.levelIcon = levelIcon;
        }

        public String getInviterId() {
            return inviterId;
        }

        public void setInviterId(String inviterId) {
            this.inviterId = inviterId;
        }
    }
}
