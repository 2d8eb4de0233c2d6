/*
 * Keeps a static list of activities that callers add and remove themselves. The list is public and
 * unsynchronized, and it holds strong references until removeActivity is called.
 */
package com.app.rqd.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are open, in the order they were created.
 */
public class ActivityCollector {

    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
