/*
 * Implements the video service by forwarding most calls to the static helpers b_2 and c, and
 * getVersion to TTVideoEngine. Error classification is done here by matching a fixed set of codes.
 * The three single-item preload overloads go to b_2, while the list overload goes to c.
 */
package com.bytedance.sdk.djx.proguard.a

import android.content.Context

import com.bytedance.sdk.djx.core.vod.IPreloadCallback
import com.bytedance.sdk.djx.core.vod.IVideoService
import com.bytedance.sdk.djx.core.vod.player.AbstractPlayer
import com.bytedance.sdk.djx.model.Feed
import com.bytedance.sdk.djx.model.VideoM
import com.bytedance.sdk.ttplayer.player.a_2
import com.ss.ttvideoengine.TTVideoEngine

internal class d_2 : IVideoService {

    /**
     * Runs two calls on the object returned by b_2.a(), c() first and then b(), in that order.
     */
    override fun init() {
        b_2.a().c()
        b_2.a().b()
    }

    override fun isNewPreload(): Boolean {
        return c.a()
    }

    override fun isNewPlayer(): Boolean {
        return b_2.e()
    }

    override fun createTTPlayer(context: Context): AbstractPlayer {
        return a_2(context)
    }

    override fun preload(videoM: VideoM?, preloadSize: Long, callback: IPreloadCallback<VideoM>?) {
        b_2.a(videoM, preloadSize, callback)
    }

    override fun preload(vid: Feed?, preloadSize: Long, callback: IPreloadCallback<Feed>?) {
        b_2.a(vid, preloadSize, callback)
    }

    /**
     * Unlike the single-item overloads, the list form is handled by c and takes no size or
     * callback.
     */
    override fun preload(data: List<VideoM?>?) {
        c.a(data)
    }

    override fun preload(feed: Feed?, preloadSize: Long) {
        b_2.a(feed, preloadSize)
    }

    override fun getCacheSize(vid: Feed?): Long {
        return b_2.b(vid)
    }

    override fun getVersion(): String {
        return TTVideoEngine.getEngineVersion()
    }

    /**
     * Returns true only for these five exact codes. Any other value, including 0, is not
     * retryable. For example, -9990 gives true and -9998 gives false.
     */
    override fun isErrorRetryable(errorCode: Int): Boolean {
        return errorCode == -9999
                || errorCode == -9997
                || errorCode == -9959
                || errorCode == -499981
                || errorCode == -9990
    }

    /**
     * -499981 is also in the retryable set, so a codec error is reported as both codec and
     * retryable.
     */
    override fun isErrorCodec(errorCode: Int): Boolean {
        return errorCode == -499981
    }

}
