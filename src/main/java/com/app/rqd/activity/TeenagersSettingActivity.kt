/*
 * Guards a teen mode with a four-digit password, storing both the mode flag and the password as
 * strings in MTKXXKV. initView fills the tip text and labels from the current mode, and the button
 * then swaps the tip group for the password group. Each completed entry in the split input goes to
 * verifyPasswords. With the mode on, it checks the entry against the saved password to turn the
 * mode off; with it off, it collects a password twice before turning it on. Both successful paths
 * close the activity.
 */
package com.app.rqd.activity

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.app.rqd.base.BaseActivity
import com.app.rqd.view.SplitEditText
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.example.m_taku.utlis.MTKXXKV
import com.gyf.immersionbar.ImmersionBar
import com.meldemex.resoullq.databinding.ActivityTeenagerBinding

class TeenagersSettingActivity : BaseActivity<ActivityTeenagerBinding>() {
    /**
     * Holds the first entry of a new password while the mode is off; empty means the next
     * completed entry is the first one, not the confirmation.
     */
    private var cachePassword = ""

    override fun inflateBinding(inflater: LayoutInflater?): ActivityTeenagerBinding {
        return ActivityTeenagerBinding.inflate(inflater!!)
    }


    override fun initData() {

    }
    override fun initView() {

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        SpanUtils.with(binding.tvTeenagerTip)
            .appendLine("模式限制：")
            .setForegroundColor(Color.BLACK)
            .setBold()
            .appendLine("• 筛选短剧内容")
            .setForegroundColor(Color.parseColor("#ff666666"))
            .setFontSize(16, true)
            .appendLine("• 开启青少年模式后，将自动为您开启时间锁，单日使用时间不超过60分钟。")
            .setForegroundColor(Color.parseColor("#ff666666"))
            .setFontSize(16, true)
            .appendLine()
            .appendLine("使用方法")
            .setForegroundColor(Color.BLACK)
            .setBold()
            .append("开启青少年模式需要设置独立四位密码，用户需要牢记密码。关闭青少年模式需要输入用户设置的独立密码")
            .setForegroundColor(Color.parseColor("#ff666666"))
            .setFontSize(16, true)
            .create()

        // The three labels are read only here, so they show the mode at creation and are not
        // refreshed while the activity stays open.
        binding.tvTeenagerTipTitle.text = if (isOpenTeenagerMode()) "青少年模式已开启" else "青少年模式未开启"
        binding.tvModeBtn.text = if (isOpenTeenagerMode()) "关闭青少年模式" else "开启青少年模式"
        binding.tvOpenModeTitle.text =  if (isOpenTeenagerMode()) "输入独立密码关闭青少年模式" else "设置独立密码开启青少年模式"

        binding.tvModeBtn.setOnClickListener {
            checkAccess()
        }
        binding.edtPassword.setOnTextInputListener(object : SplitEditText.OnSimpleTextInputListener {
            override fun onTextInputCompleted(text: String?) {
                verifyPasswords(text)
            }
        })
    }
    /**
     * The value "1" under key "qing" means the mode is on. A missing key defaults to "0" (off), as
     * in the "qing" request headers, since no password has been set yet.
     */
    fun isOpenTeenagerMode():Boolean{
        val mode  = MTKXXKV.XXGetString("qing","0") == "1"
        return mode
    }
    /**
     * Writes the flag and always overwrites the stored password; turning off passes an empty
     * string, so the old password is cleared.
     */
    fun setTeenagerMode(open:Boolean,password:String){
        if (open){
            MTKXXKV.XXSetString("qing","1")
        }else{
            MTKXXKV.XXSetString("qing","0")
        }
         MTKXXKV.XXSetString("qingPassord",password)
    }


    private fun checkAccess() {
        showPasswordLayout()
    }

    /**
     * The button only reveals the input; nothing is saved until the split input reports a
     * completed entry.
     */
    private fun showPasswordLayout() {

        // 切换到密码布局
        binding.groupTip.visibility = View.GONE
        binding.groupPassword.visibility = View.VISIBLE

        // 显示键盘
        KeyboardUtils.showSoftInput(binding.edtPassword)
    }

    private fun verifyPasswords(inputPassword: String?) {
        // With the mode on, a single entry must match the stored password; a wrong one clears the
        // field for a retry.
        if (isOpenTeenagerMode()){
            if (getTeenagerPassword() == inputPassword){
                setTeenagerMode(false,"")
                Toast.makeText(this@TeenagersSettingActivity,"已关闭青少年模式",Toast.LENGTH_SHORT).show()
                finish()
            }else{
                Toast.makeText(this@TeenagersSettingActivity,"密码错误",Toast.LENGTH_SHORT).show()
                binding.edtPassword.setText("")
            }
        }else{
            // With the mode off, the first pass keeps the entry, clears the field and changes the
            // title to ask for confirmation.
            if (cachePassword.isEmpty()) {
                cachePassword = inputPassword!!
                binding.edtPassword.setText("")

                binding.tvOpenModeTitle.text = "确认密码"
            } else {
                // On a mismatch the cached first entry and the typed text both stay, so a later
                // matching entry still turns the mode on.
                if (cachePassword != inputPassword) {
                    Toast.makeText(this@TeenagersSettingActivity,"两次密码不一致",Toast.LENGTH_SHORT).show()
                    return
                }else{
                    setTeenagerMode(true,cachePassword)
                    //隐藏键盘
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.edtPassword.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    Toast.makeText(this@TeenagersSettingActivity,"已开启青少年模式",Toast.LENGTH_SHORT).show()
                    finish()
                }
            }

        }

    }

    /**
     * Returns an empty string when nothing is stored, which is also the state left after the mode
     * is turned off.
     */
    fun getTeenagerPassword():String{
        val pwd = MTKXXKV.XXGetString("qingPassord","")
        return pwd
    }
}
