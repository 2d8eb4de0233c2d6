package com.meldemex.welfare.lib.widget.circular_reward

/**
 * 组合策略：按百分比或精确值组合
 * 使用场景：同时支持百分比和精确值阻断
 * 例如：在 25%, 50%, 75%, 以及 2.0f, 5.0f 处阻断
 *
 * @param strategies 要组合的策略列表
 */
class CompositeBlockStrategy(
    vararg val strategies: ProgressBlockStrategy
) : ProgressBlockStrategy {

    override fun checkIfPassed(
        previousProgress: Float,
        currentProgress: Float,
        maxProgress: Float
    ): Boolean {
        // 任何一个策略通过就返回 true
        return strategies.any {
            // any() stops at the first strategy that reports a pass, so later strategies are not
            // consulted and do not mark their points for this step.
            it.checkIfPassed(previousProgress, currentProgress, maxProgress)
        }
    }

    override fun reset() {
        // Every child is reset, including those skipped by the short-circuit in checkIfPassed.
        strategies.forEach { it.reset() }
    }
}
