package com.meldemex.welfare.lib.widget.circular_reward

/**
 * 进度条阻断策略接口
 * 用于判断当前进度变化是否应该触发阻断
 */
fun interface ProgressBlockStrategy {
    
    /**
     * 检查当前进度变化是否应该触发阻断
     * 
     * @param previousProgress 上次的进度值
     * @param currentProgress 当前进度值
     * @param maxProgress 最大进度值
     * @return true=应该阻断, false=不阻断
     */
    fun checkIfPassed(previousProgress: Float, currentProgress: Float, maxProgress: Float): Boolean
    
    /**
     * 重置策略状态
     * 清除已触发的阻断点等状态
     */
    fun reset() {}
    
}
