/*
 * Reads the device's external video collection through MediaStore and turns each row into a
 * VideoModel holding name, content URI, duration, size and a mini thumbnail, with the most
 * recently added first. getVideoList catches any exception, such as a missing storage permission,
 * and returns the models gathered up to that point, which may be none. The two format methods turn
 * milliseconds into "mm:ss" and bytes into megabytes for display.
 */
package com.app.rqd.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.app.rqd.entry.VideoModel;

import java.util.ArrayList;
import java.util.List;

public class VideoUtils {


    public static List<VideoModel> getVideoList(Context context) {
        List<VideoModel> videoModels = new ArrayList<>();

        // 定义要查询的列
        String[] projection = {
                MediaStore.Video.Media._ID,          // 视频ID
                MediaStore.Video.Media.DISPLAY_NAME, // 文件名（含后缀）
                MediaStore.Video.Media.DURATION,     // 时长（毫秒）
                MediaStore.Video.Media.SIZE           // 文件大小（字节）
        };

        // 声明Cursor对象在try块外部，以便finally块引用
        Cursor cursor = null;
        try {
            // 查询外部存储中的视频
            cursor = context.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, // 视频集合URI
                    projection,           // 要查询的列
                    null,                 // 查询条件
                    null,                 // 条件参数
                    MediaStore.Video.Media.DATE_ADDED + " DESC" // 按添加时间降序
            );

            // query can return null and moveToFirst is false for no rows; both leave the list
            // empty. getColumnIndexOrThrow throws if a column is missing, which the catch below
            // turns into an empty result.
            if (cursor != null && cursor.moveToFirst()) {
                // 获取列索引
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);

                do {
                    // 提取视频数据
                    long id = cursor.getLong(idColumn);
                    String name = cursor.getString(nameColumn);
                    long duration = cursor.getLong(durationColumn);
                    long size = cursor.getLong(sizeColumn);


                    // 构建URI
                    Uri videoUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            String.valueOf(id));

                    // 尝试获取缩略图
                    Bitmap thumbnail = getVideoThumbnail(context, id);

                    // 添加到结果列表
                    VideoModel videoModel = new VideoModel();
                    videoModel.setName(name);
                    // The URI is EXTERNAL_CONTENT_URI with the row id appended as a path segment,
                    // so it addresses this one video through the content resolver.
                    videoModel.setUri(videoUri);
                    videoModel.setDuration(duration);
                    videoModel.setSize(size);
                    // The thumbnail is null when its lookup failed; one lookup is made per row
                    // inside the cursor loop.
                    videoModel.setThumbnail(thumbnail);
                    videoModels.add(videoModel);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // 处理权限不足或其他异常
            e.printStackTrace();
        } finally {
            // 确保Cursor资源被释放，防止内存泄漏
            if (cursor != null) {
                // Runs in finally, so the cursor is closed after success and after a caught
                // exception.
                cursor.close();
            }
        }

        return videoModels;
    }

    /**
     * 获取视频缩略图
     */
    private static Bitmap getVideoThumbnail(Context context, long videoId)  {
        try {
                // MINI_KIND with null options; any exception gives null, so one failed thumbnail
                // does not drop its video from the list.
                return MediaStore.Video.Thumbnails.getThumbnail(
                        context.getContentResolver(),
                        videoId,
                        MediaStore.Video.Thumbnails.MINI_KIND,
                        null
                );
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 将毫秒数转换为友好的时长格式（分:秒）
     *
     * @param duration 时长（毫秒）
     * @return 格式化后的时长字符串，例如 "01:30"
     */
    public static String formatDuration(long duration) {
        // Hours are discarded by the % 60 on minutes: 3,725,000 ms is 3725 s, giving 5 s and 62
        // minutes % 60 = 2, so "02:05". Any remainder below a second is truncated.
        long seconds = duration / 1000 % 60;
        long minutes = duration / 1000 / 60 % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * 将文件大小转换为友好的大小格式（MB 保留两位小数）
     *
     * @param size 文件大小（字节）
     * @return 格式化后的大小字符串，例如 "123.45 MB"
     */
    public static String formatFileSize(long size) {
        // Zero and negative sizes return "0 MB". Otherwise the size is divided by 1,048,576, so
        // 1,572,864 bytes becomes "1.50 MB", and the decimal separator follows the default locale.
        if (size <= 0) {
            return "0 MB";
        }
        // 使用 MB 作为单位，1 MB = 1024 * 1024 字节，保留两位小数
        return String.format("%.2f MB", (double) size / (1024 * 1024));
    }

}
