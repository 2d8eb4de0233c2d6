/*
 * Converts SceneType to and from its integer code for Gson. It writes the code as a JSON number
 * and reads back either a number or a numeric string. Unlike the task adapters, input it cannot
 * match yields null rather than a default constant.
 */
package com.meldemex.welfare.lib.enums

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class SceneTypeAdapter : JsonSerializer<SceneType>, JsonDeserializer<SceneType> {

    override fun serialize(
        src: SceneType?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // A null scene is written as JSON null, so it reads back as null.
        return if (src == null) {
            JsonNull.INSTANCE
        } else {
            JsonPrimitive(src.code)
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SceneType? {
        val valueInt: Int? = when {
            json != null && json.isJsonPrimitive -> {
                val primitive = json.asJsonPrimitive
                when {
                    primitive.isNumber -> primitive.asInt
                    // A string such as "104" parses to WELFARE_FIXED_1; a non-numeric string gives
                    // null rather than throwing.
                    primitive.isString -> primitive.asString.toIntOrNull()
                    else -> null
                }
            }
            else -> null
        }

        return valueInt?.let { findSceneTypeByCode(it) }
    }

    /**
     * Linear search over every entry; a code with no match, such as 150, returns null.
     */
    private fun findSceneTypeByCode(code: Int): SceneType? {
        return SceneType.entries.firstOrNull { it.code == code }
    }

}
