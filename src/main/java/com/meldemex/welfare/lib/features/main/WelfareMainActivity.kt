/*
 * Shows the welfare feature by inflating a layout with a fragment container and having
 * WelfareManager place its content into that container.
 */
package com.meldemex.welfare.lib.features.main

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.graphics.Insets

import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.databinding.WActivityFragmentBinding
import com.meldemex.welfare.lib.features.base.WBaseActivity

class WelfareMainActivity : WBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WelfareMainActivity::class.java))
        }
    }

    /**
     * Lazy, so getContentView and initView share one binding, created on first use.
     */
    private val viewBinding by lazy {
        WActivityFragmentBinding.inflate(layoutInflater)
    }

    override fun getContentView(): View {
        return viewBinding.root
    }

    override fun applySystemBarsPadding(view: View, systemBars: Insets) {
        // Top padding is zero, so content draws under the status bar while still clearing the side
        // and bottom bars.
        view.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
    }

    override fun initView() {
        WelfareManager.create(
            supportFragmentManager,
            viewBinding.fragmentContainerView.id,
            true)
    }
}
