/*
 * Hosts a short-drama detail player and handles the drama SDK's episode unlocks, a banner ad and a
 * timed reward task. initView builds the SDK widget with this activity as unlock listener, so
 * locked episodes go through unlockFlowStart and then showCustomAd. showCustomAd either unlocks at
 * once or runs a two-step reward-ad chain: API_getJiLi looks up an ad position, then getJiLi loads
 * and shows the reward video. Every outcome of that chain is reported through the stored
 * adUnlockCallBack. Separately, playback drives a 30-second progress bar whose completion submits
 * a task via FuLiModel, whose shared static task fields are refreshed on each resume.
 */
package com.app.rqd.activity.drama

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.app.rqd.ADInit
import com.app.rqd.Contents
import com.app.rqd.activity.Activity_LogIn
import com.app.rqd.activity.FuliProxyActivity
import com.app.rqd.activity.drama.helper.CustomizeDramaUIHelper
import com.app.rqd.activity.drama.helper.DramaHistoryManager
import com.app.rqd.activity.drama.helper.DramaInfoData
import com.app.rqd.activity.drama.helper.HistoryDramaHelper
import com.app.rqd.base.BaseActivity
import com.app.rqd.entry.AD_Entry
import com.app.rqd.entry.FuliTask
import com.app.rqd.fragment.main.FuLiModel
import com.app.rqd.okhttp.APIListener
import com.app.rqd.okhttp.CallBackUtil
import com.app.rqd.okhttp.OkhttpUtil
import com.app.rqd.utils.DataUtils
import com.app.rqd.utils.LogE
import com.app.rqd.utils.Y_Toast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.CustomAdCallback
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.UnlockCallback
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.UnlockErrorStatus
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.example.m_taku.MTKAdListener
import com.example.m_taku.MTKContents
import com.example.m_taku.MTKinitAD
import com.example.m_taku.utlis.MTKUtils
import com.example.m_taku.utlis.MTKXXKV
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.meldemex.resoullq.databinding.ActivityDramaDetailBinding
import com.meldemex.welfare.lib.widget.FloatingMagnetView
import com.meldemex.welfare.lib.widget.circular_reward.ProgressEventListener
import com.meldemex.welfare.lib.widget.circular_reward.ProgressState
import okhttp3.Call

class DramaDetailActivity : BaseActivity<ActivityDramaDetailBinding>(), IDJXDramaUnlockListener {

    /**
     * Read once from the intent on first access; start() always puts this extra, so a missing
     * value only happens if the activity is launched some other way, and then the first access
     * throws.
     */
    val dramaInfoData: DramaInfoData by lazy {
        intent.getParcelableExtra<DramaInfoData>(DRAMA_DETAIL_DATA)
            ?: throw RuntimeException("dramaInfoData is null")
    }

    private var djxWidget: IDJXWidget? = null

    /**
     * Holds the SDK callback for the unlock in progress; showCustomAd sets it before the reward-ad
     * chain starts, and every ad success or failure path later reports through it.
     */
    var adUnlockCallBack: CustomAdCallback? = null
    /**
     * Screen width in pixels, filled in initData before the banner request uses it as the banner
     * width.
     */
    var width = 0

    //是否免费解锁
    private val isFree by lazy {
        // Any value other than "0" counts as free. Being lazy, it is read once, so later changes
        // to Contents.init_ad do not affect this activity; initView and showCustomAd both rely on
        // it.
        Contents.init_ad != "0"
    }

    /**
     * Wires the floating reward widget: tapping it opens login or the welfare screen, and a full
     * run of the progress bar triggers a task submission.
     */
    private fun initFloatingRewardView() {
        binding.floatingView.setMagnetViewListener(object : FloatingMagnetView.MagnetViewListener {
            override fun onClick(magnetView: FloatingMagnetView?) {
                // An empty stored token is treated as not logged in, the same test used by the
                // playback listeners and onResume.
                if (MTKXXKV.XXGetString("token") == "") {
                    ActivityUtils.startActivity(Activity_LogIn::class.java)
                } else {
                    ActivityUtils.startActivity(FuliProxyActivity::class.java)
                }
            }
        })
        // Progress is in milliseconds, so the bar completes after 30 seconds of accumulated play;
        // start and pause come from the playback callbacks in initView.
        binding.progressBar.totalTime = 30000F   //30秒
        binding.progressBar.addEventListener(object : ProgressEventListener {
            // Fires once per full cycle. Nothing is submitted when there is no current sub-task,
            // or when its done state is already "2", which the rest of this class treats as
            // finished.
            override fun onProgressCompleted() {
                val subTask = FuLiModel.subShopPlayFloat
                //存在子任务 并且 任务未完成
                if (subTask == null) return
                if (subTask.doneState != "2") {
                    submit()
                }
            }

            override fun onProgressBlocked(progress: Float) {
                super.onProgressBlocked(progress)

            }

            override fun onStateChanged(oldState: ProgressState, newState: ProgressState) {
                super.onStateChanged(oldState, newState)
            }
        })
    }

    /**
     * Restarts the bar before the request, so counting for the next cycle continues while the
     * submission is still in flight.
     */
    private fun submit() {
        binding.progressBar.restart()
        LogE.LogCs("请求提交任务  ")
        val subTask = FuLiModel.subShopPlayFloat
        if (subTask != null) {
            // Re-reads FuLiModel.subShopPlayFloat for the task id rather than using the checked
            // local, so it relies on that field not being cleared in between.
            FuLiModel.API_task_submit2(subTask.id.toString(),
                FuLiModel.subShopPlayFloat.taskId.toString(),
                false,
                object : APIListener.APIAdapter<FuliTask.Data.Task>() {
                    override fun onErrordata(stringData: String, type: String) {
                        super.onErrordata(stringData, type)
                        Y_Toast.ToastOne(stringData)
                    }

                    override fun onResponse(data: FuliTask.Data.Task, stringData: String, type: String) {

                        val task = data
                        // A returned done state of "2" clears the shared sub-task, so later bar
                        // completions return early in onProgressCompleted. Otherwise the task is
                        // stored and its next sub-task is derived again.
                        if (task.doneState != null) {
                            if (2 == task.doneState.toInt()) {
                                FuLiModel.subShopPlayFloat = null
                                return
                            }
                        }

                        FuLiModel.shopPlayFloat = task
                        FuLiModel.subShopPlayFloat = DataUtils.getSubTask(task)
                        LogE.LogCs("接口 任务完成  " + task)
                    }
                })
        } else {
            LogE.LogCs("接口 加载任务失败")
        }
    }

    /**
     * First step of the reward unlock: asks the server for the ad position of scene "412" and
     * passes its positionId to getJiLi. Every failure path (network error, error body, missing
     * data) closes the loading dialog and reports a verified reward, so the episode still unlocks.
     */
    fun API_getJiLi(activity: Activity?, isPreload: Int, scene: String?) {
        LogE.LogCs("广告 视频解锁 激励  ")
        val map: MutableMap<String, String> = HashMap()
        map["scene"] = "412"
        // Tells the SDK an ad is showing before the position request is even sent.
        adUnlockCallBack?.onShow("")
        OkhttpUtil.okHttpPost(
            "https://api.example/api/advertise-position/search-one",
            map,
            object : CallBackUtil.CallBackString() {
                override fun onFailure(call: Call, e: Exception) {
                    DismissLoadDialog()
                    adUnlockCallBack?.onRewardVerify(DJXRewardAdResult(true))
                }

                override fun Errordata(response: String) {
                    DismissLoadDialog()
                    adUnlockCallBack?.onRewardVerify(DJXRewardAdResult(true))
                }

                override fun onResponse(response: String) {
                    LogE.LogCs("广告 视频解锁 激励 $response")

                    val gson2 = Gson()
                    val entry = gson2.fromJson(response, AD_Entry::class.java)
                    if (entry != null && entry.data != null) {
                        // positionId becomes the placement id of the reward video; the id-based
                        // map built below is not passed on from here.
                        val ad_id = entry.data.positionId
                        val advert_id = entry.data.id.toString() + ""
                        val map2: MutableMap<String, String> = HashMap()
                        map2["advertisePositionId"] = advert_id
                        getJiLi(activity, scene, ad_id)
                    } else {
                        DismissLoadDialog()
                        adUnlockCallBack?.onRewardVerify(DJXRewardAdResult(true))
                    }
                }
            })
    }

    /**
     * Requests the scene "100" ad position and loads a banner into adContainer at the screen
     * width. Request failures are ignored, leaving the container empty.
     */
    fun API_geyuansheng() {
        LogE.LogCs("广告 原生 ")
        val map: MutableMap<String, String> = HashMap()
        map["scene"] = "100"
        OkhttpUtil.okHttpPost(
            "https://api.example/api/advertise-position/search-one",
            map,
            object : CallBackUtil.CallBackString() {
                override fun onFailure(call: Call, e: Exception) {}
                override fun Errordata(response: String) {}
                override fun onResponse(response: String) {
                    LogE.LogCs("广告 原生 成功 $response")
                    val gson2 = Gson()
                    val entry = gson2.fromJson(response, AD_Entry::class.java)
                    if (entry != null && entry.data != null) {
                        val ad_id = entry.data.positionId
                        val advert_id = entry.data.id.toString() + ""
                        val map2: MutableMap<String, String> = HashMap()
                        map2["advertisePositionId"] = advert_id
                        MTKinitAD.initHengFu(this@DramaDetailActivity,
                            width,
                            ad_id,
                            binding.adContainer,
                            "短剧详情",
                            map2,
                            object : MTKAdListener.AdAdapter() {
                                override fun onAdLoadError(
                                    error: AdError?,
                                    type: String?,
                                    desc: String?,
                                    map: Map<String, String>?,
                                ) {
                                    super.onAdLoadError(error, type, desc, map)
                                    // With no banner loaded, the close button is hidden so it
                                    // cannot appear over an empty slot.
                                    binding.clickClose.visibility = View.GONE
                                }

                                override fun onAdShown(
                                    atAdInfo: ATAdInfo,
                                    type: String,
                                    desc: String,
                                    map: Map<String, String>,
                                ) {
                                    super.onAdShown(atAdInfo, type, desc, map)
                                    // The close button appears only once a banner is actually
                                    // shown, and the map supplied by the ad callback is uploaded
                                    // as the impression report.
                                    binding.clickClose.visibility = View.VISIBLE
                                    ADInit.APIAdUpload(map)
                                }
                            })
                    }
                }
            })
    }

    /**
     * Second step of the reward unlock: loads a reward video for the given placement and shows it
     * as soon as it is cached. Load or play failures report a verified reward. A close before
     * onReward reports an error instead, and every close then shows or requests an interstitial.
     */
    fun getJiLi(activity: Activity?, type: String?, posid: String?) {
        val ad = ATRewardVideoAd(activity, posid)
        val user_id = MTKContents.AndroidId
        val jsonMap = mutableMapOf<String, String>()
        jsonMap["androidid"] = user_id ?: ""
        jsonMap["aduuid"] = MTKUtils.getADUuid() ?: ""

        // Serialises the two ids for the ad's custom data; a null Android id or ad uuid becomes an
        // empty string, so the JSON always has both keys.
        val json = Gson().toJson(jsonMap)
        LogE.LogCs("广告   激励 数据 $json")

        val strMap = mutableMapOf<String, Any?>()
        strMap["user_id"] = user_id // 用户id
        strMap["user_custom_data"] = json // json格式的自定义数据

        ad.setLocalExtra(strMap)

        ad.load()

        // Captured per ad instance: clickTime stays "" unless the user taps the ad, and isAdReward
        // is set only by onReward and later read when the ad closes.
        var clickTime = ""
        var isAdReward = false
        ad.setAdListener(object : ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                //真正缓存好广告了
                if (ad != null && ad.isAdReady) {
                    ad.show(activity)
                }
            } // 激励广告加载完成

            override fun onRewardedVideoAdFailed(adError: AdError) {
                //广告加载失败回调
                LogE.LogE("广告  激励  广告加载失败回调 $adError")
                adUnlockCallBack?.onRewardVerify(DJXRewardAdResult(true))
                DismissLoadDialog()
            } // 激励广告加载失败

            override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo) {
                //广告开始播放回调
                LogE.LogE("广告  激励  广告开始播放回调1 $atAdInfo")
                adUnlockCallBack?.onShow("")
            }

            override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo) {
                //广告播放结束回调
                LogE.LogE("广告  激励  广告播放结束回调 $atAdInfo")
            }

            override fun onRewardedVideoAdPlayFailed(adError: AdError, atAdInfo: ATAdInfo) {
                //广告播放失败回调
                LogE.LogE("广告  激励  广告播放失败回调 $atAdInfo    $adError")
                adUnlockCallBack?.onRewardVerify(DJXRewardAdResult(true))
                DismissLoadDialog()
            } // 激励广告播放失败

            override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo) {
                LogE.LogE("广告  激励  广告关闭回调1 $atAdInfo")
                DismissLoadDialog()
                // Decides the unlock outcome on close: without an earlier onReward, the user gets
                // a toast and the SDK gets onError, so the episode stays locked.
                if (!isAdReward) { //如果广告未完成奖励
                    Y_Toast.ToastOne("您没有看完广告无法获取奖励")
                    adUnlockCallBack?.onError()
                } else {
                    adUnlockCallBack?.onRewardVerify(DJXRewardAdResult(true))
                }

                // Shows a cached interstitial if one is ready; otherwise asks ADInit to fetch one,
                // on every close.
                if (MTKinitAD.chaPingIsReady()) {
                    MTKinitAD.showChaPing(this@DramaDetailActivity)
                } else {
                    ADInit.API_getChaPing(this@DramaDetailActivity, 1, "全局插屏")
                }
            } // 激励视频广告被关闭

            override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo) {
                //广告点击回调
                LogE.LogE("广告  激励  广告点击 $atAdInfo")
                MTKXXKV.setADLog("激励", "点击了广告")
                // Click time in whole seconds since the epoch, as a string; for example
                // 1700000000123 ms becomes "1700000000".
                clickTime = "" + Math.toIntExact(System.currentTimeMillis() / 1000)
            } // 广告被用户点击了

            // Marks the reward so the later close counts as complete, and sends an upload report
            // that carries clickTime, which is still "" if the ad was never tapped.
            override fun onReward(atAdInfo: ATAdInfo) {//下发奖励的时候会触发此回调
                LogE.LogE("广告  激励  下发激励的时候会触发此回调" + "1 " + atAdInfo)
                MTKXXKV.setADLog("激励", "下发激励奖励")
                isAdReward = true
                adUnlockCallBack?.onRewardVerify(DJXRewardAdResult(true))
                ADInit.APIAdUpload(MTKinitAD.getUpInfo("4", "短剧解锁", "", clickTime, "", atAdInfo))

            } // 发放奖励
        })
    }


    /**
     * Runs the banner request once the screen width is known.
     */
    override fun initData() {

        width = resources.displayMetrics.widthPixels

        API_geyuansheng()
    }

    override fun initEvent() {
        super.initEvent()
        // Removes the banner on demand and hides its close button again.
        binding.clickClose.setOnClickListener {
            LogE.LogCs("广告  关闭横幅 点击 ")
            MTKinitAD.CloseHengFu(binding.adContainer)// 去掉广告
            binding.clickClose.visibility = View.GONE
        }
    }

    /**
     * Recomputes the shared sub-task from FuLiModel.shopPlayFloat. When there is none, or its done
     * state is "2", the floating widget is hidden and the bar stopped, so no further submissions
     * occur.
     */
    fun initTaskFloat() {

        val subTask: FuliTask.Data.Task.SubTask? = DataUtils.getSubTask(FuLiModel.shopPlayFloat)
        FuLiModel.subShopPlayFloat = subTask
        if (subTask != null) {
            // A null coin amount shows as 0 rather than failing.
            binding.progressBar.rewardAmount = subTask.coinsAmount?.toInt() ?: 0
            if (FuLiModel.subShopPlayFloat?.doneState == "2") {
                binding.floatingView.visibility = View.GONE
                binding.progressBar.stop()
            }
        } else {
            binding.floatingView.visibility = View.GONE
            binding.progressBar.stop()
        }
    }

    /**
     * Builds the drama detail config (unlock mode, the value 5, and this activity as unlock
     * listener), hides most of the SDK chrome, and embeds the widget fragment at the saved episode
     * and position.
     */
    override fun initView() {
        //状态栏深色字体
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        //短剧详情配置
        var config = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, 5, this)

        //使用自定义的UI监听器
        val helper = CustomizeDramaUIHelper {
            // Lets the custom UI helper open the widget's episode gallery; djxWidget is still null
            // until later in this method, so this only works once the widget exists.
            djxWidget?.openDramaGallery()
        }
        // Drives the reward progress bar from playback: play and continue start it, pause pauses
        // it, and all three do nothing when the user is not logged in.
        val progressControl = object : DefaultDramaListener(helper) {
            override fun onDJXVideoContinue(p0: MutableMap<String, Any>?) {
                super.onDJXVideoContinue(p0)
                if (MTKXXKV.XXGetString("token") == "") return
                binding.progressBar.start()

            }

            override fun onDJXVideoPause(p0: MutableMap<String, Any>?) {
                super.onDJXVideoPause(p0)
                if (MTKXXKV.XXGetString("token") == "") return
                binding.progressBar.pause()
            }

            override fun onDJXVideoPlay(p0: MutableMap<String, Any>?) {
                super.onDJXVideoPlay(p0)
                //视频播放
                if (MTKXXKV.XXGetString("token") == "") return
                binding.progressBar.start()
            }
        }
        //显示返回按钮，点击时关闭页面
        config.hideBack(false) { view ->
            LogUtils.d("返回点击")
            // The back control closes the whole activity rather than stepping back inside the
            // player.
            finish()
        }
        //隐藏右上角三点
        config.hideMore(true)
        //详情页顶部信息（左上角的返回图标、上方标题等）
        config.hideTopInfo(false)
        //隐藏详情页底部信息（底部选集数、标题等）
        config.hideBottomInfo(true)
        //隐藏喜欢按钮
        config.hideLikeButton(true)
        //隐藏收藏按钮
        config.hideFavorButton(true)
        //免费时隐藏奖励弹窗
        config.hideRewardDialog(isFree)

        // The playback listener is wrapped by HistoryDramaHelper before it reaches the SDK.
        config.listener(HistoryDramaHelper(progressControl))

        LogUtils.d("dramaInfoData   $dramaInfoData")
        // Resumes at the stored episode index and playback position from dramaInfoData, which
        // start() may already have replaced with the saved history record.
        val params = DJXWidgetDramaDetailParams.obtain(
            dramaInfoData.sourceId,
            dramaInfoData.lastIndex,
            config
        )
            .currentDuration(dramaInfoData.lastIndexProgressTime)
            .from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT)

        // The created widget supplies a fragment that is added into the container; if creation
        // yields null, nothing is embedded.
        djxWidget = DJXSdk.factory().createDramaDetail(params)
        djxWidget?.let {
            FragmentUtils.add(supportFragmentManager, it.fragment, binding.fragmentContainer.id)
        }

        //初始化短剧浮窗
        initFloatingRewardView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Refreshes the task widget each time the screen returns, for example after login or the
     * welfare page, but only when a token exists.
     */
    override fun onResume() {
        super.onResume()
        //登录时才启动任务
        if (MTKXXKV.XXGetString("token") == "") return

        initTaskFloat()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityDramaDetailBinding {
        return ActivityDramaDetailBinding.inflate(inflater)
    }

    /**
     * SDK hook for a custom unlock ad. In free mode it reports show plus a verified reward at
     * once. Otherwise it stores the callback and starts the two-step reward-ad chain behind a
     * loading dialog.
     */
    override fun showCustomAd(drama: DJXDrama, customAdCallback: CustomAdCallback) {
        //免费时直接解锁，否则播放激励广告解锁
        LogUtils.d("自定义显示广告内容")
        if (isFree) {
            customAdCallback.onShow("")
            customAdCallback.onRewardVerify(DJXRewardAdResult(true))
            ToastUtils.showShort("新用户免费观看")
        } else {
            // Must be stored before API_getJiLi runs, since every later success or failure path
            // reports through this field.
            adUnlockCallBack = customAdCallback
            ShowLoadDialog()
            API_getJiLi(this, 0, "激励解锁")
        }

    }

    /**
     * Confirms every unlock request as an ad unlock, passing the same value 5 that initView gives
     * to DJXDramaDetailConfig.obtain, so the SDK goes on to showCustomAd.
     */
    override fun unlockFlowStart(
        drama: DJXDrama,
        unlockCallback: UnlockCallback,
        map: MutableMap<String, *>?,
    ) {
        LogUtils.d("需要用户解锁才能继续观看:", drama.id, map)
        unlockCallback.onConfirm(
            DJXDramaUnlockInfo(
                drama.id,
                5,
                DJXDramaUnlockMethod.METHOD_AD,
                false
            )
        )
    }

    /**
     * Only logs the result; the progress bar and task state are not touched here.
     */
    override fun unlockFlowEnd(
        drama: DJXDrama,
        unlockErrCode: UnlockErrorStatus?,
        map: MutableMap<String, *>?,
    ) {
        LogUtils.d("用户解锁完成", drama.id, unlockErrCode, map)
    }

    companion object {

        private const val DRAMA_DETAIL_DATA = "drama_detail_data"

        /**
         * Launch entry point: prefers the saved history record for this sourceId, so the player
         * resumes where it stopped. When there is no record, it saves the given data as the first
         * one before starting the activity.
         */
        @JvmStatic
        fun start(context: Activity, data: DramaInfoData) {
            LogUtils.d("视频播放页面 数据  : $data")
            // Looks up history by the string form of sourceId, so saveData and getHistory must key
            // records the same way for resuming to work.
            val history = DramaHistoryManager.getHistory(data.sourceId.toString())
            var info = data
            if (history != null) {
                info = history
            } else {
                DramaHistoryManager.saveData(data)
            }

            LogUtils.d("历史记录: $history")

            val intent = Intent(context, DramaDetailActivity::class.java)
            // Passes whichever record was chosen; dramaInfoData reads it back under the same key.
            intent.putExtra(DRAMA_DETAIL_DATA, info)
            context.startActivity(intent)
        }
    }
}
