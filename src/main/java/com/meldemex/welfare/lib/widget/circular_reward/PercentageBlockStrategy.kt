/*
 * Reports a block when progress crosses a percentage of maxProgress, or comes within tolerance of
 * it. The percentages are turned into absolute points on every call. A point that has been
 * reported is stored by its absolute value and skipped until reset.
 */
package com.meldemex.welfare.lib.widget.circular_reward

/**
 * 百分比阻断策略
 * 适用于：视频观看进度、任务完成度等需要在固定百分比处阻断的场景
 * 
 * @param percentages 阻断点的百分比列表（0.0-1.0之间）
 */
class PercentageBlockStrategy(
    private vararg val percentages: Float
) : ProgressBlockStrategy {
    
    var tolerance = 0.01f // 容差，相对于阻断点的比例，默认1%
    
    // 已触发的阻断点（实际进度值）
    private val triggeredPoints = mutableSetOf<Float>()
    
    init {
        percentages.forEach { 
            // The values 0 and 1 are both allowed; a percentage of 0 gives a target of 0 and a
            // margin of zero.
            require(it in 0.0f..1.0f) { "百分比必须在 0.0 到 1.0 之间，当前值: $it" }
        }
        require(tolerance > 0 && tolerance < 1) { "容差必须在 0.0 到 1.0 之间，当前值: $tolerance" }
    }
    
    override fun checkIfPassed(previousProgress: Float, currentProgress: Float, maxProgress: Float): Boolean {
        // A zero or negative maximum gives no points to check, so nothing is reported or recorded.
        if (maxProgress <= 0) return false
        
        // 将百分比转换为实际进度值
        val actualPoints = percentages.map { it * maxProgress }
        
        // 检查是否经过任何未触发的阻断点
        return actualPoints.any { point ->
            // 跳过已触发的点
            if (point in triggeredPoints) return@any false
            
            // 检测是否经过该点（包括容差范围）
            val passed = hasPassedPoint(previousProgress, currentProgress, point, tolerance)
            if (passed) triggeredPoints.add(point)
            passed
        }
    }
    
    /**
     * 判断进度是否经过了指定点
     */
    private fun hasPassedPoint(previous: Float, current: Float, target: Float, tolerance: Float): Boolean {
        // Example: 0.5 of 200 gives target 100, margin 1 and bounds 99 to 101. A move from 98 to
        // 99.5 misses cases 1 and 2 but enters the band, so it is reported before the target is
        // reached.
        val margin = target * tolerance
        val lowerBound = target - margin
        val upperBound = target + margin
        
        // 情况1：从小于目标值前进到大于等于目标值
        if (previous < target && current >= target) return true
        
        // 情况2：从大于目标值后退到小于等于目标值
        if (previous > target && current <= target) return true
        
        // 情况3：进度在目标值的容差范围内（上下浮动算经过）
        if (current in lowerBound..upperBound) {
            // 如果之前不在范围内，现在进入了范围，算作经过
            if (previous < lowerBound || previous > upperBound) return true
        }
        
        // 情况4：跨越了容差范围
        if (previous < lowerBound && current > upperBound) return true
        
        return false
    }
    
    override fun reset() {
        triggeredPoints.clear()
    }
    
    /**
     * 获取已配置的阻断百分比列表
     */
    fun getPercentages(): FloatArray = percentages.copyOf()
}
