/*
 * Holds one news tab, set once in the constructor with no checks and no setters; name and key may
 * be null.
 */
package com.app.rqd.entry;

/**
 * A news tab: its position, title and the channel key sent to browser/news.
 */
public class ChannelEntity {

    private int index;
    private String name;
    private String key;

    public ChannelEntity(int index, String name, String key) {
        this.index = index;
        this.name = name;
        this.key = key;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
