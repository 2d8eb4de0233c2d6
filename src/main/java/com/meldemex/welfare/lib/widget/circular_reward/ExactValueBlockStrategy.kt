/*
 * Reports a block when progress crosses any of a fixed set of absolute values, in either
 * direction. Each crossed value is remembered, so it is reported only once until reset clears the
 * set.
 */
package com.meldemex.welfare.lib.widget.circular_reward

/**
 * 精确值阻断策略
 * 适用于：打赏、关卡、任务进度等需要在特定值处阻断的场景
 * 
 * @param blockValues 阻断点的精确值列表（必须 >= 0）
 */
class ExactValueBlockStrategy(
    vararg val blockValues: Float
) : ProgressBlockStrategy {
    
    // 已触发的阻断点
    private val triggeredPoints = mutableSetOf<Float>()
    
    init {
        blockValues.forEach { require(it >= 0) { "阻断值必须 >= 0，当前值: $it" } }
    }
    
    override fun checkIfPassed(previousProgress: Float, currentProgress: Float, maxProgress: Float): Boolean {
        // Example: with points 2.0 and 5.0, a move from 3.0 down to 1.5 puts 2.0 inside the range
        // from 1.5 up to but not including 3.0. So 2.0 is recorded and true is returned.
        return blockValues.any { point ->
            // 跳过已触发的点
            if (point in triggeredPoints) return@any false
            
            // 检测是否经过该点（向上前进和向下回退都检测）
            val passed = hasPassedPoint(previousProgress, currentProgress, point)
            // any stops at the first crossed point, so later points crossed in the same step are
            // not recorded on this call.
            if (passed) triggeredPoints.add(point)
            passed
        }
    }
    
    /**
     * 判断进度是否经过了指定点
     */
    private fun hasPassedPoint(previous: Float, current: Float, target: Float): Boolean {
        // 情况1：从小于目标值前进到大于等于目标值
        if (previous < target && current >= target) return true
        // 情况2：从大于目标值回退到小于等于目标值
        if (current.rangeUntil(previous).contains(target)) return true
        
        return false
    }
    
    override fun reset() {
        triggeredPoints.clear()
    }
}
