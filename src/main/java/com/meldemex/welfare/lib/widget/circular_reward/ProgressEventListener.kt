/*
 * Callbacks for progress blocking, state changes and completion, each with an empty default body
 * so an implementer overrides only what it needs.
 */
package com.meldemex.welfare.lib.widget.circular_reward

/**
 * 进度条事件监听器
 * 完全独立，不依赖任何业务接口
 */
interface ProgressEventListener {
    
    fun onProgressBlocked(progress: Float){}

    /**
     * 状态变更
     */
    fun onStateChanged(oldState: ProgressState, newState: ProgressState){}
    
    /**
     * 进度完成
     */
    fun onProgressCompleted(){}
}
