/*
 * Forwards each IDJXDramaListener callback to an optional wrapped listener. A subclass can
 * override one callback, add its own work and call super to keep the wrapped behaviour. A null
 * wrapped listener turns every callback into a no-op.
 */
package com.app.rqd.activity.drama;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;

import java.util.Map;

/**
 * A drama listener that passes every callback on to the listener it wraps (when there is one),
 * so that subclasses can add to a callback and still call super.
 */
public class DefaultDramaListener extends IDJXDramaListener {

    /**
     * May be null; every method checks it before forwarding.
     */
    private final IDJXDramaListener listener;

    public DefaultDramaListener(IDJXDramaListener listener) {
        this.listener = listener;
    }

    @Override
    public View createCustomView(ViewGroup parent, Map<String, Object> data) {
        // Returns null when nothing is wrapped; otherwise returns the wrapped listener's view as
        // is.
        return listener != null ? listener.createCustomView(parent, data) : null;
    }

    @Override
    public void onDJXPageChange(int position, Map<String, Object> data) {
        if (listener != null) listener.onDJXPageChange(position, data);
    }

    @Override
    public void onDJXVideoPlay(Map<String, Object> data) {
        if (listener != null) listener.onDJXVideoPlay(data);
    }

    @Override
    public void onDJXVideoPause(Map<String, Object> data) {
        if (listener != null) listener.onDJXVideoPause(data);
    }

    @Override
    public void onDJXVideoContinue(Map<String, Object> data) {
        if (listener != null) listener.onDJXVideoContinue(data);
    }

    @Override
    public void onDJXVideoCompletion(Map<String, Object> data) {
        if (listener != null) listener.onDJXVideoCompletion(data);
    }

    @Override
    public void onDJXVideoOver(Map<String, Object> data) {
        if (listener != null) listener.onDJXVideoOver(data);
    }

    @Override
    public void onDurationChange(long duration) {
        // Passes the duration on unchanged, the same as the other callbacks.
        if (listener != null) listener.onDurationChange(duration);
    }
}
