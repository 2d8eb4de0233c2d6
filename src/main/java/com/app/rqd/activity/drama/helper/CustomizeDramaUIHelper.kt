/*
 * Supplies the custom overlay view for each drama episode and drives its visibility from playback
 * callbacks. createCustomView inflates the overlay, fills in the title, ICP number and an episode
 * summary, and registers a ViewVisibilityController under the episode's "index". The playback
 * callbacks look that controller up by the same "index" in their data map. Play and continue start
 * auto-hide, pause and end show the overlay, and completion does nothing.
 */
package com.app.rqd.activity.drama.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.meldemex.resoullq.databinding.ViewDramaDetailBinding

class CustomizeDramaUIHelper(val onOpenDramaGallery : () -> Unit) : IDJXDramaListener() {

    // 使用 Map 存储每个 index 对应的控制器
    // Key: Int (index), Value: ViewVisibilityController
    private val controllerMap = mutableMapOf<Int, ViewVisibilityController>()

    override fun createCustomView(
        parent: ViewGroup,
        data: Map<String, Any>?
    ): View? {
        val binding = ViewDramaDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        binding.tvIcpNumber.text = data?.get("icpNumber")?.toString() ?: ""
        binding.djxDramaTitle.text = data?.get("title")?.toString()

        val desc = buildString {
            // Status 0 reads as finished; any other value, or a missing or non-Int status, reads
            // as unfinished.
            append(if (data?.get("status") as? Int == 0) "已完结" else "未完结")
            append(" 共" + data?.get("total") as? Int + "集")
            append(" | 选集 >")
        }

        binding.djxDramaDesc.text = desc
        binding.descLayout.setOnClickListener {
            onOpenDramaGallery.invoke()
        }

        // The data map must hold an Int under "index"; a missing value throws here, before any
        // controller is registered.
        val index = data?.get("index")!! as Int

        // 关键点：每次 createCustomView 都新建一个控制器并存入 Map
        // 控制器回调时按回传的 key 从 Map 中移除引用
        val controller = ViewVisibilityController(binding.descLayout, index) {
            controllerMap.remove(it)
        }
        // A second view built for the same index replaces the earlier controller in the map.
        controllerMap[index] = controller


        return binding.root
    }

    // 核心：动态拿到当前正在播放的那一集
    fun getCurrentController(data: Map<String, Any>?): ViewVisibilityController? {
        // With no data or no "index" entry there is no controller, so the calling callback does
        // nothing.
        val index = data?.get("index") ?: return null
        return controllerMap[index]
    }

    override fun onDJXVideoContinue(data: Map<String, Any>?) {
        getCurrentController(data)?.startAutoHide()
    }

    override fun onDJXVideoOver(data: Map<String, Any>?) {
        getCurrentController(data)?.show()
    }

    override fun onDJXVideoPause(data: Map<String, Any>?) {
        getCurrentController(data)?.show()
    }

    override fun onDJXVideoPlay(data: Map<String, Any>?) {
        getCurrentController(data)?.startAutoHide()
    }

    override fun onDJXVideoCompletion(data: Map<String, Any>?) {
    }
}
