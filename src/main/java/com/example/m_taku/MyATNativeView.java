/*
 * Subclasses the native ad container with pass-through constructors only. The AttributeSet forms
 * let it be declared in XML layouts, and the Context form lets it be built in code.
 */
package com.example.m_taku;

import android.content.Context;
import android.util.AttributeSet;

import com.anythink.nativead.api.ATNativeAdView;

/**
 * The container that MTKinitAD renders a native ad into, placed in layouts.
 */
public class MyATNativeView extends ATNativeAdView {
    public MyATNativeView(Context context) {
        super(context);
    }

    public MyATNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyATNativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
