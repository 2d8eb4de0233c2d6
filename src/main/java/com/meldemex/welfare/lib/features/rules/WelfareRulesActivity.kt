/*
 * Shows a screen of coin-exchange and withdrawal rules as styled text. The companion builds the
 * explicit Intent for this screen and starts it. getContentView inflates the binding once and
 * caches it. initView wires the back button and fills the rules text. Its safe calls mean it only
 * acts once getContentView has created the binding. onDestroy drops the binding.
 */
package com.meldemex.welfare.lib.features.rules

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.meldemex.welfare.lib.databinding.WActivityRulesBinding
import com.meldemex.welfare.lib.features.base.WBaseActivity
import com.meldemex.welfare.lib.utils.WSpanUtils

class WelfareRulesActivity : WBaseActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, WelfareRulesActivity::class.java)
        }

        fun start(context: Context) {
            context.startActivity(this.newIntent(context))
        }
    }

    /**
     * Null before the first getContentView call and again after onDestroy, which is why every use
     * goes through a safe call.
     */
    private var viewBinding: WActivityRulesBinding? = null
    override fun getContentView(): View {
        // Later calls return the cached root, so only the first call inflates the layout and
        // stores the binding.
        return viewBinding?.root
            ?: WActivityRulesBinding.inflate(layoutInflater).apply {
                viewBinding = this
            }.root
    }

    override fun initView() {
        viewBinding?.backBtn?.setOnClickListener {
            finish()
        }
        viewBinding?.tvRulesContent?.text = "提现规则说明文案待定"
        viewBinding?.tvRulesContent?.let {
            // Each question heading is followed by the same color, bold and size-16 calls. The
            // "联系客服" heading gets none of them. Bare appendLine calls put blank lines between each
            // heading, its answer and the next block.
            WSpanUtils.with(it)
                .appendLine("金币兑换的汇率是多少?")
                .setForegroundColor(Color.parseColor("#333333"))
                .setBold()
                .setFontSize(16, true)
                .appendLine()
                .appendLine("金币的默认兑换汇率超友好，是10000金币=1元哦!同时，它会根据你的每日贡献。(比如营收情况、你的活跃时长+广告完成次数、任务参与率，还有你的余额)，实时调整兑换比例，给你最棒的体验!最高上限目前是80000金币兑换0.01元，对汇率任何问题咨询，可及时联系客服老师，教您如何降低汇率哦、")
                .appendLine()
                .appendLine("怎么降低金币兑换的比例?")
                .setForegroundColor(Color.parseColor("#333333"))
                .setBold()
                .setFontSize(16, true)
                .appendLine()
                .appendLine("快来试试这些方法，让你的账号价值爆棚吧!只需轻松观看几个广告视频窗，或者动动手指完成任务中心的福利小任务，就能不断提升账号价值权重，这样一来，金币的兑换比例还能更低哦!")
                .appendLine()
                .appendLine("满足20元后，是否有其他条件?")
                .setForegroundColor(Color.parseColor("#333333"))
                .setBold()
                .setFontSize(16, true)
                .appendLine()
                .appendLine("当您的余额闪闪发光地达到20元时，恭喜您!这笔钱会立刻飞奔到您的账户里，立即到账没有任何隐形门槛来打扰您的喜悦哦!")
                .appendLine()
                .appendLine("预计几天能提现20元?")
                .setForegroundColor(Color.parseColor("#333333"))
                .setBold()
                .setFontSize(16, true)
                .appendLine()
                .appendLine("根据我们系统里的小秘密统计，大多数小伙伴们在活跃了4天~7天的魔法时间里，就能轻松攒够20元并提现啦!让我们一起加油，享受这份快速提现的喜悦吧!提现页面内的最高明日可提现指的是根据用户的广告价值、任务完成情况、观看广告数量、阅读时长等综合指标预估的次日可提现额度，领取后满0.1元可提现")
                .appendLine()
                .appendLine("联系客服")
                .appendLine()
                .appendLine("嘿嘿，如果亲爱的你还有任何不解或者好奇的小问号，别忘了找我们的官方客服小伙伴聊聊哦!他们可是超级耐心和专业的，保证让你的每一个疑问都找到满意的答案!")
                .appendLine()
                .create()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cached binding so this field no longer holds the destroyed activity's views.
        viewBinding = null
    }
}
