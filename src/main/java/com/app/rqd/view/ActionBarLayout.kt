/*
 * Custom action bar that inflates its own binding and sets the back icon, title and an optional
 * footer text from XML attributes. The back button finishes the hosting Activity when the context
 * is one. Work is posted to run after construction: it adds the status bar height to the bar's top
 * margin and applies the footer's right margin.
 */
package com.app.rqd.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.meldemex.resoullq.R
import com.meldemex.resoullq.databinding.ViewActionBarBinding

class ActionBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the bar's children sit directly inside this FrameLayout.
     */
    private val viewBinding = ViewActionBarBinding.inflate(LayoutInflater.from(context),this,true)

    companion object {
        private const val BACK_MODE_BLACK = 0
        private const val BACK_MODE_WHITE = 1
    }

    /**
     * Exposes the footer view so code outside the layout can change it after construction.
     */
    val footTv get() = viewBinding.footTv

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout, 0, 0)

        // Values other than 0 or 1 match neither branch and leave the icon from the layout file.
        val backMode = attributes.getInt(R.styleable.ActionBarLayout_back_btn_mode, 0) // 默认黑色
        when (backMode) {
            BACK_MODE_BLACK -> viewBinding.backBtn.setImageResource(R.mipmap.ic_back)
            BACK_MODE_WHITE -> viewBinding.backBtn.setImageResource(R.mipmap.ic_back_white)
        }

        val text = attributes.getString(R.styleable.ActionBarLayout_title_text) ?: ""
        val textColor = attributes.getColor(R.styleable.ActionBarLayout_title_text_color, Color.BLACK)
        viewBinding.title.text = text
        viewBinding.title.setTextColor(textColor)
        // 检查 footTv 是否显示
        val showFootTv = attributes.getBoolean(R.styleable.ActionBarLayout_foot_tv_show, false)
        if (showFootTv) {
            // 如果显示 footTv，设置文字内容和颜色
            val footTvText = attributes.getString(R.styleable.ActionBarLayout_foot_tv_text) ?: ""
            val footTvColor = attributes.getColor(R.styleable.ActionBarLayout_foot_tv_color, Color.BLACK)
            // getDimension returns pixels, which is why COMPLEX_UNIT_PX is used below; the
            // fallbacks 14f and 10f are therefore raw pixels, not sp or dp.
            val footTvSize = attributes.getDimension(R.styleable.ActionBarLayout_foot_tv_size, 14f)
            val rightMargin = attributes.getDimension(R.styleable.ActionBarLayout_foot_tv_margin, 10f)

            viewBinding.footTv.apply {
                visibility = View.VISIBLE
                this.text = footTvText
                setTextColor(footTvColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, footTvSize)
                post {
                    (viewBinding.footTv.layoutParams as? MarginLayoutParams)?.setMargins(0, 0, rightMargin.toInt(), 0)
                }
            }
        }

        // Safe to recycle here because the posted margin uses the captured rightMargin, not the
        // attribute array.
        attributes.recycle()
        viewBinding.backBtn.setOnClickListener {
            if(context is Activity) context.finish()
        }
        // Posted because, while the constructor runs during XML inflation, the parent has not yet
        // assigned this view's layout params.
        post {
            this.setViewStatusBarMargin()
        }
    }
    fun setTitle(title:String) {
        viewBinding.title.text = title
    }
    fun View.setViewStatusBarMargin() {
        // The height is taken from the top activity, not from this view's own context.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(ActivityUtils.getTopActivity())

        val layoutParams = this.layoutParams as? MarginLayoutParams
        val currentTopMargin = layoutParams?.topMargin ?: 0

        // Unlike the safe cast above, this cast requires margin layout params. With an existing
        // 8px top margin and a 72px status bar, the margin becomes 80px, and each further call
        // adds another 72px.
        val newLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        newLayoutParams.topMargin = currentTopMargin + statusBarHeight
        this.layoutParams = newLayoutParams
    }
}
