/*
 * Holds the key names for values the app stores through App.editor and reads back through
 * App.settings, and wraps those writes and reads. Every setter writes through App.editor and calls
 * commit at once. The getters read through App.settings with fixed defaults. The browsing history
 * lives under a single key as a JSON-serialized UrlEntry. getUrlList parses it, and SetUrlList,
 * setData and DeleteUrlList each read the whole list, change it and write it all back. loginOut
 * blanks the login-related keys in one commit.
 */
package com.app.rqd.utils;

import com.app.rqd.App;
import com.app.rqd.entry.UrlEntry;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MySP {
    public static String CHANNELID = "channelId";
    //登录成功之后返回的数据存储
    public static String LoginData = "LoginData";
    public static String TOKEN = "token";
    public static String UID = "uid";
    //移动设备信息码
    public static String phone_imei = "phoneimei";
    // ANDROID API码
    public static String android_version = "androidversion";
    //设备UUID信息码
    public static String USERUUID = "useruuid";
    public static String Vi = "Vi";
    public static String BRAND = "brand";
    public static String MODEL = "model";
    public static String OAID = "oaid";
    public static String VERSIONCODE = "versionCode";
    public static String androidInfo = "androidInfo";
    //浏览网页的列表
    public static String urlList = "UrlList";
    public static String pageList = "pageList";
    public static final String OAIDMD5 = "oaidmd5";

    /**
     * Wraps a bare URL in a DataDTO so it goes through the same dedupe-and-prepend path as
     * SetUrlList.
     */
    public static void setData(String url) {
        UrlEntry.DataDTO dataDTO = new UrlEntry.DataDTO();
        dataDTO.setUrl(url);
        SetUrlList(dataDTO);
    }

    /**
     * pos indexes the list in the order getUrlList returns it, newest first at index 0. An index
     * outside the list makes remove throw before anything is written.
     */
    public static void DeleteUrlList(int pos) {
        List<UrlEntry.DataDTO> list = new ArrayList<>();

        UrlEntry entry = new UrlEntry();
        list = getUrlList();
        list.remove(pos);
        entry.setData(list);
        // Rewraps the list in a fresh UrlEntry so the stored JSON keeps the shape that getUrlList
        // parses.
        String newUrlList = new Gson().toJson(entry);
        App.editor.putString(urlList, newUrlList);
        App.editor.commit();
    }

    /**
     * @param id  唯一标识
     * @param ecp 金额
     */
    public static void SetAddEcpmd(String id, int ecp) {

        // Adds ecp to the running total stored under id. A key never written starts at 0 through
        // getEcpm, so a first call with 50 stores 50 and a second call with 30 stores 80.
        int oldecpm = getEcpm(id);
        int newecpm = oldecpm + ecp;
        App.editor.putInt(id, newecpm);
        App.editor.commit();
    }

    public static void SetString(String key, String value) {
        App.editor.putString(key, value);
        App.editor.commit();
    }

    /**
     * 设置Url历史
     */
    public static void SetUrlList(UrlEntry.DataDTO data) {
        List<UrlEntry.DataDTO> list = new ArrayList<>();
        UrlEntry entry = new UrlEntry();
        list = getUrlList();
        if (list.size()>0){
            LogE.LogCs("AAAAAA");
            for (int i =0;i<list.size();i++){
                // Prefixing "" turns a null URL into the string "null", so equals never throws and
                // two null URLs count as equal.
                if ((""+list.get(i).getUrl()).equals(""+data.getUrl())){
                    LogE.LogCs("BBBBB");
                    list.remove(i);
                }
            }
        }


        // The new entry goes to index 0, so the list runs newest first. For example, history [b,
        // a] plus a loses its old a and becomes [a, b].
        list.add(0,data);

        entry.setData(list);
        String newUrlList = new Gson().toJson(entry);

        App.editor.putString(urlList, newUrlList);
        App.editor.commit();
    }

    /**
     * Writes empty strings instead of removing keys; isLogin treats an empty token as logged out,
     * so it reads false afterwards.
     */
    public static void loginOut() {
        App.editor.putString(TOKEN, "");
        App.editor.putString(LoginData, "");
        App.editor.putString("uid", "");
        App.editor.putString("avatar", "");
        App.editor.putString("id", "");
        App.editor.putString("is_vip", "");

        App.editor.putString("mobile", "");
        App.editor.putString("money", "");
        App.editor.putString("nickname", "");
        App.editor.putString("username", "");
        App.editor.putString("isLogin", "");
        App.editor.putString("bind_ali_account", "");
        App.editor.putString("bind_ali_name", "");
        App.editor.putString("agent_switch", "");
        App.editor.putString(Vi, "");
        App.editor.commit();
    }

    public static void setInt(String key, int value) {
        App.editor.putInt(key, value);
        App.editor.commit();
    }

    /**
     * Any key never stored reads as "".
     */
    public static String getString(String key) {
        String result = "";
        result = App.settings.getString(key, "");
        return result;
    }

    public static int getEcpm(String id) {
        int result = 0;
        result = (int) App.settings.getInt(id, 0);
        return result;
    }

    /**
     * Uses -2 as the default for a missing key, so an unset key reads differently from a stored 0,
     * unlike getEcpm, which defaults to 0.
     */
    public static int getInt(String key) {
        int result = -2;
        result = (int) App.settings.getInt(key, -2);
        return result;
    }

    public static List<UrlEntry.DataDTO> getUrlList() {
        List<UrlEntry.DataDTO> list = new ArrayList<>();
        UrlEntry entry = new UrlEntry();
        String myList = App.settings.getString(urlList, "");
        // With no stored history it returns an empty, modifiable list instead of null, so callers
        // can add to it at once.
        if (myList.equals("")) {
            return list;
        }
        entry = new Gson().fromJson(myList, UrlEntry.class);
        list = entry.getData();
        return list;
    }


}
