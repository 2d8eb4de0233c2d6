/*
 * Plain holder for one video entry: display name, content Uri, duration, size and an optional
 * thumbnail Bitmap. Values come only through the setters, and the class does not check or convert
 * their units. toString prints every field, and the thumbnail is printed as the Bitmap's own
 * string form.
 */
package com.app.rqd.entry;

import android.graphics.Bitmap;
import android.net.Uri;

public class VideoModel {
    private String name;
    /**
     * May be null until setUri is called, since the default constructor sets nothing.
     */
    private Uri uri;

    private long duration;
    private long size;
    /**
     * Holds a live reference to the Bitmap, so the pixel memory stays alive for as long as this
     * model is reachable.
     */
    private Bitmap thumbnail;

    public long getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public Uri getUri() {
        return uri;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "VideoModel{" +
                "name='" + name + '\'' +
                ", uri=" + uri +
                ", duration=" + duration +
                ", size=" + size +
                ", thumbnail=" + thumbnail +
                '}';
    }
}
