// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// the SDK's "failed to load" view, used in the app's layouts.
package com.bytedance.sdk.djx.core.business.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DJXErrorView extends FrameLayout {
    public DJXErrorView(Context context) {
        this(context, null);
    }

    public DJXErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        text.setText("加载失败");
        text.setTextColor(Color.GRAY);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
