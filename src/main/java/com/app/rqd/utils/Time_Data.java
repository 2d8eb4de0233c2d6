/*
 * Converts between Date and strings in fixed patterns: month level "yyyy-MM" and "yyyy年MM月", day
 * level "yyyy-MM-dd", and full "yyyy-MM-dd HH:mm:ss". On a parse failure each method prints the
 * stack trace and returns a fallback that differs by method: getData gives the current moment,
 * getdataa gives null, and the string-to-string converters give "". Except for getDayData, the
 * formatters use the default locale, and all of them use the default time zone.
 */
package com.app.rqd.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Time_Data {
    public static String getTime(Date date){
        SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月");
        String time=format.format(date);
        return time;
    }
    public static Date getData(String date){
        // Starting from the current moment means any failure, including a null argument, returns
        // now rather than null.
        Date mDate = new Date();
        DateFormat format = new SimpleDateFormat("yyyy-MM");
        try {
            mDate = format.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDate;
    }

    public static String getTimeCode(Date date){
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time=format.format(date);
        return time;
    }
    public static String getDayData(){
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String format = simpleDateFormat.format(date);
        return format;
    }
    public static Date getdataa(String time){
        Date date= null;
        try {
            // ""+time turns a null argument into "null", which fails to parse, so this returns
            // null instead of throwing NullPointerException.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(""+time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    public static String getStringToString(String time){
        String date="";
        try {
            Date mdate = new SimpleDateFormat("yyyy-MM").parse(""+time);
            date = new SimpleDateFormat("yyyy年MM月").format(mdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    public static String getHH_mm(String time){
        String date="";
        try {
            // DateFormat.parse(String) reads from the start and ignores trailing text, so anything
            // after the seconds field is dropped before "HH:mm" is formatted.
            Date mData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(""+time);
            date = new SimpleDateFormat("HH:mm").format(mData);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    public static String getyyyy_MM_dd(String time){
        String date="";
        try {
            Date mData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(""+time);
            date = new SimpleDateFormat("yyyy-MM-dd").format(mData);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

}
