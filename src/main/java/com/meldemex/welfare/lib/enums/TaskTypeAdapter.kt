/*
 * Gson adapter for TaskType, built like the task status adapter. It writes the 1–6 code as a JSON
 * number and reads a number or numeric string. Null, unparseable or out-of-range input defaults to
 * HIDDEN (code 1).
 */
package com.meldemex.welfare.lib.enums

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class TaskTypeAdapter : JsonSerializer<TaskType>, JsonDeserializer<TaskType> {

    /**
     * A null type is written as 1, which reads back as HIDDEN.
     */
    override fun serialize(
        src: TaskType?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // code 1-6 → 整型
        return JsonPrimitive(src?.code ?: 1)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TaskType {
        val value: Int = if (json != null && json.isJsonPrimitive) {
            val primitive = json.asJsonPrimitive
            when {
                primitive.isNumber -> primitive.asInt
                // For example, "5" becomes DOWNLOAD, while "abc" becomes 1 and so HIDDEN.
                primitive.isString -> primitive.asString.toIntOrNull() ?: 1
                else -> 1
            }
        } else {
            1
        }

        // The mapping is written out by hand and must stay in step with the TaskType codes; 7
        // falls through to HIDDEN.
        return when (value) {
            1 -> TaskType.HIDDEN
            2 -> TaskType.NORMAL
            3 -> TaskType.POPUP
            4 -> TaskType.LINK
            5 -> TaskType.DOWNLOAD
            6 -> TaskType.INVITE
            else -> TaskType.HIDDEN
        }
    }
}
