/*
 * Pushes a view below the status bar by adding the bar height reported by ImmersionBar either to
 * its height or to its top margin, then reapplying the layout params.
 */
package com.app.rqd.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;

public class ViewUtils {
    public static void heitht(Activity activity, View view){
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if(lp == null) lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The cast requires MarginLayoutParams or a subclass; other param types throw
        // ClassCastException. A height of 56 px with a 24 px status bar becomes 80 px, and each
        // further call adds the bar height again.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
        ((ViewGroup.MarginLayoutParams) lp).height=((ViewGroup.MarginLayoutParams) lp).height+statusBarHeight;
        view.setLayoutParams(lp);
    }

    public static void topMaragin(Activity activity, View view){
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if(lp == null) lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same rule as above for the top margin: a margin of 0 becomes 24 px with a 24 px bar.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
        ((ViewGroup.MarginLayoutParams) lp).topMargin=((ViewGroup.MarginLayoutParams) lp).topMargin+statusBarHeight;
        view.setLayoutParams(lp);

    }
}
