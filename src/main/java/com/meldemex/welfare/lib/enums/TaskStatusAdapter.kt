/*
 * Gson adapter that maps TaskStatus to its code and back. It falls back to INCOMPLETE (code 1)
 * whenever input is null, non-primitive, non-numeric or unknown, so deserialize never returns
 * null.
 */
package com.meldemex.welfare.lib.enums

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class TaskStatusAdapter : JsonSerializer<TaskStatus>, JsonDeserializer<TaskStatus> {

    /**
     * A null status is written as 1, the same code as INCOMPLETE.
     */
    override fun serialize(
        src: TaskStatus?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = JsonPrimitive(src?.code ?: 1)

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TaskStatus {
        val value: Int = if (json != null && json.isJsonPrimitive) {
            val primitive = json.asJsonPrimitive
            when {
                primitive.isNumber -> primitive.asInt
                primitive.isString -> primitive.asString.toIntOrNull() ?: 1
                else -> 1
            }
        } else {
            1
        }

        // Codes are matched literally rather than through TaskStatus.code, so a new constant needs
        // its own branch here; for example, 3 maps to INCOMPLETE.
        return when (value) {
            1 -> TaskStatus.INCOMPLETE
            2 -> TaskStatus.COMPLETED
            else -> TaskStatus.INCOMPLETE
        }
    }
}
