/*
 * Lifecycle callback that gives each matching activity a record (a_2) in the monitor's map, keyed
 * by a WeakReference. Creation adds the record and calls b() on it. Pause calls f() on the record.
 * Resume calls e() and may report a show event. Destroy calls c(), reads h() as the duration,
 * reports a close event to every observer in b_2.b(monitor), and removes the entry. WeakReference
 * compares by identity, so every callback finds its records by testing get() === activity instead
 * of doing a direct map lookup.
 */
package com.bytedance.sdk.djx.proguard3.h

import android.app.Activity
import android.os.Bundle

import com.bytedance.sdk.commonsdk.api.detector_api.AdEvent
import com.bytedance.sdk.commonsdk.api.detector_api.AdEventType
import com.bytedance.sdk.commonsdk.api.detector_api.InitConfig

import java.lang.ref.WeakReference

import kotlin.text.Regex

/**
 * Records activities whose class name matches one of the configured ad activity patterns
 * and reports their show and close events to the registered observers.
 */
class `b_2$b` internal constructor(
    private val config: InitConfig, private val monitor: b_2
) : com.bytedance.sdk.djx.proguard3.j.a_2.a_3() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        // Uses the first entry in list order whose regex matches the whole class name. A pattern
        // "Splash" does not match "com.x.SplashActivity", but ".*SplashActivity" does. A null list
        // or no match leaves the activity untracked.
        val adActInfo =
            config.adActInfos?.find { Regex(it.actNameRegex).matches(activity.componentName.className) }
                ?: return

        // b() is called on the new record before it is stored under a fresh WeakReference key.
        b_2.a(monitor)[WeakReference(activity)] = a_2(adActInfo).apply {
            b()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        // filterKeys builds a separate map, so removing entries from the monitor's map inside this
        // loop does not change the collection being iterated.
        b_2.a(monitor).filterKeys { it.get() === activity }.keys.forEach { weakActivity ->
            b_2.a(monitor)[weakActivity]?.let { record ->
                record.c()
                // The duration is read after c() has been called on the record.
                val duration = record.h()
                b_2.b(monitor).forEach {
                    it.onAdEvent(
                        AdEvent(AdEventType.AD_EVENT_CLOSE, record.a().getAdType(), Bundle().apply {
                            putString("activity_name", activity.componentName.className)
                            putLong("duration", duration)
                        })
                    )
                }
            }
            // Removal runs even when the record lookup returned null, so the key is always
            // dropped.
            b_2.a(monitor).remove(weakActivity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        // Pausing only updates the record and reports no event.
        b_2.a(monitor).filterKeys { it.get() === activity }.values.forEach { it.f() }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        b_2.a(monitor).filterKeys { it.get() === activity }.values.forEach { record ->
            record.e()

            // A show event goes out only when g() is true after e(). Otherwise the resume is not
            // reported.
            if (record.g()) {
                b_2.b(monitor).forEach {
                    it.onAdEvent(
                        AdEvent(AdEventType.AD_EVENT_SHOW, record.a().getAdType(), Bundle().apply {
                            putString("activity_name", activity.componentName.className)
                        })
                    )
                }
            }
        }
    }
}
