/*
 * Holds one search hit with a name, display url, snippet, url, id, cover image link and a movie
 * flag, all filled by Gson through the annotated JSON keys. Every field is a String, and the class
 * has no nested types.
 */
package com.app.rqd.entry;

import com.google.gson.annotations.SerializedName;

public class EsarchAllList {

    @SerializedName("name")
    private String name;
    @SerializedName("displayUrl")
    private String displayUrl;
    /**
     * A String rather than a boolean, so a JSON true or 1 arrives as the text "true" or "1" and
     * callers must compare the text.
     */
    @SerializedName("is_movie")
    private String is_movie;
    @SerializedName("id")
    private String id;
    @SerializedName("coverimagelink")
    private String coverimagelink;
    @SerializedName("snippet")
    private String snippet;
    @SerializedName("url")
    private String url;

    public String getName() {
        return name;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public String getIs_movie() {
        return is_movie;
    }

    public String getId() {
        return id;
    }

    public String getCoverimagelink() {
        return coverimagelink;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public void setIs_movie(String is_movie) {
        this.is_movie = is_movie;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCoverimagelink(String coverimagelink) {
        this.coverimagelink = coverimagelink;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Quotes every field, so a missing value prints as 'null' in single quotes and cannot be told
     * apart from the text null.
     */
    @Override
    public String toString() {
        return "EsarchAllList{" +
                "name='" + name + '\'' +
                ", displayUrl='" + displayUrl + '\'' +
                ", is_movie='" + is_movie + '\'' +
                ", id='" + id + '\'' +
                ", coverimagelink='" + coverimagelink + '\'' +
                ", snippet='" + snippet + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
