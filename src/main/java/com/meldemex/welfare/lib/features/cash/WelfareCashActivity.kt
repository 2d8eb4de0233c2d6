/*
 * Activity that hosts the withdrawal flow: it inflates WActivityCashBinding once and places a
 * single WelfareCashFragment into its fragment container. WBaseActivity calls getContentView
 * before initView, which is why initView can read viewBinding with !!. The companion builds the
 * explicit Intent and starts it.
 */
package com.meldemex.welfare.lib.features.cash

import android.content.Context
import android.content.Intent
import android.view.View
import com.meldemex.welfare.lib.databinding.WActivityCashBinding
import com.meldemex.welfare.lib.features.base.WBaseActivity

/**
 * 提现流程
 *
 */
class WelfareCashActivity : WBaseActivity() {

    private var viewBinding: WActivityCashBinding? = null

    override fun getContentView(): View {
        // Later calls return the cached root, so both of WBaseActivity's calls get the same view.
        viewBinding?.let {
            return it.root ?: run {
                viewBinding = WActivityCashBinding.inflate(layoutInflater)
                viewBinding!!.root
            }
        } ?: run {
            viewBinding = WActivityCashBinding.inflate(layoutInflater)
            return viewBinding!!.root
        }

    }

    override fun initView() {
        // After recreation the fragment manager restores the fragment that is already in the
        // container, so adding another one would stack a duplicate.
        if (supportFragmentManager.findFragmentById(viewBinding!!.fragmentContainerView.id) != null) return
        supportFragmentManager.beginTransaction().apply {
            add(viewBinding!!.fragmentContainerView.id, WelfareCashFragment())
        }.commit()
    }

    companion object {
        /**
         * 启动提现页面
         */
        fun start(context: Context) {
            context.startActivity(newIntent(context))
        }

        /**
         * 获取启动 Intent
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, WelfareCashActivity::class.java)
        }
    }
}
