// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// one drama: its id, a title and its episode count (the stand-in has no catalogue, so the title
// is made from the id).
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    private final long mId;
    private final String mTitle;
    private final int mTotal;

    public DJXDrama(long id, String title, int total) {
        mId = id;
        mTitle = title;
        mTotal = total;
    }

    public long getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getTotal() {
        return mTotal;
    }

    @Override
    public String toString() {
        return "DJXDrama{id=" + mId + ", title=" + mTitle + ", total=" + mTotal + "}";
    }
}
