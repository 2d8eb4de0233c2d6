package com.meldemex.welfare.lib.widget.circular_reward

/**
 * 进度条状态枚举
 */
enum class ProgressState {
    /**
     * These values are passed as old and new state to ProgressEventListener.onStateChanged.
     */
    IDLE,       // 空闲
    RUNNING,    // 递增中
    PAUSED,     // 递增暂停
    COMPLETED   // 完成
}
