/*
 * Positions a full-width dialog just below a given anchor view. When the dialog is created, it
 * computes the window offset from the anchor's screen position and the status bar height. Only the
 * constructor that takes an Activity and a View stores the anchor that this placement reads.
 */
package com.app.rqd.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.meldemex.resoullq.R;

public class Location_Dialog extends AppCompatDialog {
    public View view;
    private Activity activity;
    public int getLayoutId(int res) {
        return res;
    }

    public Location_Dialog(Context context,int res) {
        super(context, R.style.CENTER_Dialog2);
    }

    public Location_Dialog(Activity activity,View v) {
        super(activity, R.style.CENTER_Dialog2);
        this.activity = activity;
        this.view = v;
    }

    private void setViewLocation() {
        DisplayMetrics d = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams params = getWindow().getAttributes();


        // The status bar height is looked up in the system resources and subtracted from the
        // vertical offset below.
        @SuppressLint({"InternalInsetResource", "DiscouragedApi"}) int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId);

        int[] location = new int[2];
        view.getLocationInWindow(location);
        // This call overwrites the array, so the offsets use the screen position.
        view.getLocationOnScreen(location);

        // Example: an anchor at x=300 with width 120 gives 300 - 80 = 220. A top at y=500 with
        // height 60 and a status bar of 72 gives 500 + 60 - 72 = 488, just under the anchor.
        params.x = (int) (location[0]- view.getWidth()/1.5);
        params.y = location[1]+ view.getHeight() - statusBarHeight;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;

        onWindowAttributesChanged(params);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewLocation();

        Window setWindow = getWindow();
        WindowManager.LayoutParams params = setWindow.getAttributes();
        setWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }
}
