/*
 * Shows one short drama as an embedded video card. Cover, title, episode label and filing number
 * come from the DramaInfoData argument, and the card player is loaded from DJXSdk only after the
 * container has been measured. Data flows from initData to recalculateVideoSize, then configVideo,
 * then createDramaCard, whose success callback stores the element in videoElement and attaches its
 * view. The tap toggle, the pause/resume hooks and teardown all share that one videoElement field
 * and do nothing while it is null. Player callbacks drive the pause icon and cover, and they
 * record completion so the detail screen can be opened with playStatus 2.
 */
package com.meldemex.duanju.features.card_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.rqd.activity.drama.DramaDetailActivity
import com.app.rqd.activity.drama.helper.DramaInfoData
import com.app.rqd.base.BaseFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXElement
import com.bytedance.sdk.djx.IDJXWidgetFactory
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaCardListener
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.params.DJXWidgetDramaCardParams
import com.meldemex.resoullq.databinding.FragmentCardVideoBinding

class CardDramaVideoFragment : BaseFragment<FragmentCardVideoBinding>() {

    companion object {
        const val KEY_DATA = "drama_data"

        /**
         * This is the only place the drama argument is set; a fragment created any other way
         * throws on the first read of dramaData.
         */
        fun newInstance(dramaData: DramaInfoData): CardDramaVideoFragment {
            val fragment = CardDramaVideoFragment()
            val args = Bundle()
            args.putParcelable(KEY_DATA, dramaData)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read from arguments on first use and then cached; a missing parcel throws
     * NullPointerException instead of yielding null.
     */
    private val dramaData by lazy {
        arguments?.getParcelable<DramaInfoData>(KEY_DATA) ?: throw NullPointerException("drama data 没有数据")
    }

    /**
     * Stays null until loadDramaCard succeeds with a non-null element, so every caller goes
     * through safe calls.
     */
    private var videoElement: IDJXElement? = null

    // 当前剧是否已经看完的标记
    private var currentDramaComplete = false

    private fun applyVideoView(view: View) {

        // Clearing first keeps a single card view in the container even if a load succeeds more
        // than once.
        viewBinding.dramaContainer.removeAllViews()

        viewBinding.dramaContainer.addView(
            view,
        )

        // Start is deferred until after the view is attached and skipped when the fragment is not
        // resumed, since autoPlay is off; a later onResume starts it instead.
        view.post {
            if (isResumed) {
                if (videoElement != null) {
                    LogUtils.d("自动播放视频")
                    videoElement?.start()
                }
            }
        }
    }

    /**
     * videoWidth is in dp, as returned by recalculateVideoViewWidth. With autoPlay off, playback
     * begins only through applyVideoView, onResume or a tap.
     */
    private fun configVideo(videoWidth: Int) {
        val params = DJXWidgetDramaCardParams.obtain()
        params.width(videoWidth)
        params.hideSoundButton(true)
        params.hideReplayButton(true)
        params.muteDefault(false)
        params.looping(true)
        params.autoPlay(false)
        // Taps on the card are routed to toggleCardPlayState.
        params.clickListener {
            toggleCardPlayState()
        }
        params.listener(object : IDJXDramaCardListener() {
            override fun onDJXVideoContinue(map: Map<String, Any>?) {
                super.onDJXVideoContinue(map)
                hidePauseView()
                LogUtils.d("视频继续")
            }

            override fun onDJXVideoOver(map: Map<String, Any>?) {
                super.onDJXVideoOver(map)
                LogUtils.d("视频Over")
            }

            override fun onDJXVideoCompletion(map: Map<String, Any>?) {
                super.onDJXVideoCompletion(map)
                LogUtils.d("视频完成")
                // Set on completion and never reset, so from then on the entry button passes
                // playStatus 2 for the rest of this fragment's life.
                currentDramaComplete = true
            }

            override fun onDJXVideoPause(map: Map<String, Any>?) {
                super.onDJXVideoPause(map)
                showPauseView()
                LogUtils.d("视频暂停")
            }

            override fun onDJXVideoPlay(map: Map<String, Any>?) {
                super.onDJXVideoPlay(map)
                LogUtils.d("视频播放")
                hidePauseView()
                // The first play removes the static Glide cover that was shown while the card
                // loaded.
                hideCover()
            }

        })

        createDramaCard(params, dramaData.sourceId.toInt())
    }

    fun hideCover() {
        viewBinding.dramaCover.visibility = View.GONE
    }

    private fun createDramaCard(params: DJXWidgetDramaCardParams, id: Int) {

        // The loading overlay stays up until one of the two callbacks hides it.
        showLoadingView()

        DJXSdk.factory()
            .loadDramaCard(params, id, object : IDJXWidgetFactory.Callback() {
                override fun onError(
                    error: DJXError,
                ) {
                    hideLoadingView()
                    LogUtils.e("加载视频失败了" + error)
                }

                override fun onSuccess(element: IDJXElement?) {
                    hideLoadingView()
                    // A null element is treated as a success with nothing to show: loading is
                    // hidden but videoElement stays null.
                    element ?: return
                    LogUtils.d("视频卡片加载成功 ${element.drama}")
                    videoElement = element
                    if (element.view != null) {
                        applyVideoView(element.view)
                    }
                }

            })
    }

    private fun toggleCardPlayState() {

        // Returns early when no element exists. The pause icon is also driven by the
        // pause/continue callbacks, and its visibility checks make those duplicate calls no-ops.
        val isPlay = videoElement?.isPlaying ?: return
        if (isPlay) {
            // 播放中,点击后暂停,并显示暂停
            videoElement?.pause()
            showPauseView()
        } else {
            // 暂停中, 点击后播放,并隐藏暂停
            videoElement?.start()
            hidePauseView()
        }
    }


    override fun inflateBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
    ): FragmentCardVideoBinding {
        return FragmentCardVideoBinding.inflate(inflater!!)
    }

    /**
     * Scale factor used by both pause icon animations.
     */
    private val pauseViewMaxSize = 1.5f

    fun showPauseView() {
        // A visible icon makes repeat calls from the tap handler and the callbacks return without
        // restarting the animation.
        if (viewBinding.ivPause.visibility == View.VISIBLE) {
            return
        }

        viewBinding.ivPause.animate()
            .alphaBy(0f)
            .alpha(1f)
            .scaleXBy(pauseViewMaxSize)
            .scaleX(1f)
            .scaleYBy(pauseViewMaxSize)
            .scaleY(1f)
            .setDuration(300)
            .withStartAction { viewBinding.ivPause.visibility = View.VISIBLE }
            .start()
    }

    fun hidePauseView() {
        if (viewBinding.ivPause.visibility == View.GONE) {
            return
        }
        // The icon becomes GONE only in the end action, so during the 300 ms fade it still counts
        // as visible to showPauseView.
        viewBinding.ivPause.animate()
            .alphaBy(1f)
            .alpha(0f)
            .scaleXBy(1f)
            .scaleX(pauseViewMaxSize)
            .scaleYBy(1f)
            .scaleY(pauseViewMaxSize)
            .setDuration(300)
            .withEndAction { viewBinding.ivPause.visibility = View.GONE }
            .start()
    }

    fun showLoadingView() {
        viewBinding.loadingLayout.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        viewBinding.loadingLayout.visibility = View.GONE
    }

    override fun initView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.d("页面销毁了")
        // Releases the SDK element together with the view.
        videoElement?.destroy()
    }

    override fun initData() {
        // container 可能此時沒有準備好,判斷數據無效
        viewBinding.dramaContainer.post {
            LogUtils.w("post执行，开始计算大小设置视频")
            // 开始进行获取视频预览
            recalculateVideoSize()
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d("视频fragment 暂停")

        // Pauses only an element that is actually playing; a null element is skipped.
        if (videoElement?.isPlaying == true) {
            videoElement?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("视频fragment resume")

        // `== false` excludes null, so nothing happens before the card has loaded.
        if (videoElement?.isPlaying == false) {
            videoElement?.start()
        }
    }

    override fun initParams(bundle: Bundle?) {

        Glide.with(requireContext())
            .load(dramaData.coverUrl)
            .into(viewBinding.dramaCover)

        val total = dramaData.total
        val icpNumber = dramaData.icpNumber
        val title = dramaData.title
        // The card always labels itself as episode 1.
        val episode = 1
        viewBinding.dramaEnterLayout.visibility = View.VISIBLE
        viewBinding.tvTitle.visibility = View.VISIBLE
        viewBinding.tvIndex.visibility = View.VISIBLE

        viewBinding.tvIcp.text = icpNumber
        viewBinding.tvTitle.text = title
        viewBinding.tvIndex.text = buildString {
            append('第')
            append(episode)
            append('集')
        }
        // For example, total 80 and title "X" give "共80集 · X".
        viewBinding.dramaDescHint.text = "共${total}集 · $title"
        // 进入播放详情
        viewBinding.dramaEnterLayout.setOnClickListener {

            // The copy carries playStatus 2 only after a completion was seen; otherwise the
            // argument is passed unchanged.
            val data = if (currentDramaComplete) {
                dramaData.copy(playStatus = 2)
            } else {
                dramaData
            }

            DramaDetailActivity.start(requireActivity(), data)
        }

        showLoadingView()
    }

    private fun recalculateVideoSize() {

        val containerWidth = viewBinding.dramaContainer.width
        val containerHeight = viewBinding.dramaContainer.height

        // When either size is zero the card is not loaded, and nothing here retries.
        if (containerWidth == 0 || containerHeight == 0) {
            LogUtils.e("容器尺寸为0，无法计算视频宽度")
            return
        }

        val dp = recalculateVideoViewWidth(containerWidth, containerHeight)

        configVideo(dp)

    }

    private fun recalculateVideoViewWidth(containerWidth: Int, containerHeight: Int): Int {

        // 原始宽高比
        val videoAspectRatio = 9f / 16
        val containerAspectRatio = containerWidth / containerHeight.toFloat()

        var videoWidth = containerWidth

        // Worked examples: a 1080×1600 px container has ratio 0.675 > 0.5625, so the width stays
        // 1080. A 1080×2400 container has ratio 0.45, so the width becomes 2400 × 9/16 = 1350.
        if (containerAspectRatio > videoAspectRatio) {
            // 宽有剩余，保持容器宽度
        } else {
            // 高有剩余，缩小宽度
            videoWidth = (containerHeight * videoAspectRatio).toInt()
        }

        // Converts pixels to dp using the screen density; for example, 1350 px at density 3 gives
        // 450.
        return SizeUtils.px2dp(videoWidth.toFloat())
    }
}
