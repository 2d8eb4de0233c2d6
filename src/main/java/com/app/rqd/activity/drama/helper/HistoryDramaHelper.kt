/*
 * Listens to drama player events and passes each one first to the parent, built with the wrapped
 * listener. It then updates saved watch history and the global Contents.ShotPlay flag. Page
 * changes record the current drama id, and later duration updates use that id to find the history
 * entry. Until a page change brings a Long drama_id, duration updates write nothing.
 */
package com.app.rqd.activity.drama.helper

import com.app.rqd.Contents
import com.app.rqd.activity.drama.DefaultDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

class HistoryDramaHelper(listener: IDJXDramaListener? = null) : DefaultDramaListener(listener) {
    var historyDramaId: Long? = null

    override fun onDJXPageChange(position: Int, extraData: Map<String, Any>?) {
        super.onDJXPageChange(position, extraData)
        val dramaId = extraData?.get("drama_id")
        // Only a Long drama_id counts; any other type leaves historyDramaId unchanged and skips
        // the save.
        if (dramaId is Long) {
            this.historyDramaId = dramaId
            val index = extraData["index"]
            if (index is Int) {
                val history = DramaHistoryManager.getHistory(dramaId.toString())
                // Only an existing history entry is updated; none is created here.
                if (history != null) {
                    DramaHistoryManager.saveData(history.copy(lastIndex = index))
                }
            }
        }
    }

    override fun onDJXVideoPause(extraData: Map<String, Any>?) {
        super.onDJXVideoPause(extraData)
        // Pause sets ShotPlay to false and play sets it back to true.
        Contents.ShotPlay = false
    }

    override fun onDJXVideoPlay(extraData: Map<String, Any>?) {
        super.onDJXVideoPlay(extraData)
        Contents.ShotPlay = true
    }

    override fun onDurationChange(duration: Long) {
        super.onDurationChange(duration)
        if (this.historyDramaId != null) {
            val history = DramaHistoryManager.getHistory(this.historyDramaId.toString())
            if (history != null) {
                // toInt() keeps only the low 32 bits, so a duration above Int.MAX_VALUE would
                // wrap.
                DramaHistoryManager.saveData(history.copy(lastIndexProgressTime = duration.toInt()))
            }
        }
    }
}
