/*
 * Keeps drama watch history in memory and persists it in the default MMKV instance. Each entry is
 * stored as JSON under its sourceId, and a string set under DATA_IDS_KEY lists those ids so that
 * init can rebuild the map at startup. init must run before any other call, because every method
 * reads the lateinit map. Saves and clears run on an IO coroutine, so a read made right after them
 * may not yet show the change.
 */
package com.app.rqd.activity.drama.helper

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

object DramaHistoryManager {

    const val DATA_IDS_KEY = "drama_history_ids"

    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private val gson = Gson()
    private val mmkv: MMKV = MMKV.defaultMMKV()
    private lateinit var historyEntity: MutableMap<String, DramaInfoData>

    /**
     * @description MMKV 缓存历史记录
     */
    @JvmStatic
    fun init() {
        historyEntity = loadHistory()
    }

    private fun loadHistory(): MutableMap<String, DramaInfoData> {
        // A concurrent map is used because the IO coroutines write to it while callers may read it
        // from other threads.
        val data: MutableMap<String, DramaInfoData> = ConcurrentHashMap()
        val set = mmkv.decodeStringSet(DATA_IDS_KEY, mutableSetOf())
        // Each id names a key that holds one entry's JSON; ids with no stored JSON are skipped.
        // Entries are keyed by sourceId, as saveData stores them and getHistory looks them up.
        set?.forEach { id ->
            val json = mmkv.decodeString(id)
            json?.let {
                val entity = gson.fromJson(it, DramaInfoData::class.java)
                data[entity.sourceId.toString()] = entity
            }
        }
        return data
    }

    fun clearHistory() {
        coroutineScope.launch {
            mmkv.removeValueForKey(DATA_IDS_KEY)
            mmkv.removeValuesForKeys(historyEntity.keys.toTypedArray())
            historyEntity.clear()
        }
    }

    fun getHistory(): List<DramaInfoData> {
        // Returns a snapshot in the map's iteration order, not in save order.
        return historyEntity.values.toList()
    }

    fun saveData(dramaInfo: DramaInfoData) {
        coroutineScope.launch {
            historyEntity[dramaInfo.sourceId.toString()] = dramaInfo
            val json = gson.toJson(dramaInfo)
            mmkv.putString(dramaInfo.sourceId.toString(), json)
            // The whole id set is rewritten from the map's keys, so after each save the stored set
            // follows the in-memory entries.
            mmkv.putStringSet(DATA_IDS_KEY, historyEntity.keys)
        }
    }

    fun getHistory(id: String): DramaInfoData? {
        return historyEntity[id]
    }
}
