/*
 * Converts the plain MResponse JSON object, with only status and message, to and from Kotlin
 * objects. fromJson reads any names in any order, ignores those it does not know and builds the
 * response once the object ends. toJson writes status and then message.
 */
package com.ixtevo.v1.mcore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MResponse>() {
    /**
     * selectName maps status to 0 and message to 1, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    /**
     * 31 is the exact length: 21 prefix characters, 9 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("MResponse").append(')') }

    override fun fromJson(reader: JsonReader): MResponse {
        var status: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, nested parts included, keeps the reader aligned on
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status throws rather than taking a default, so the status passed on has always
        // been read from JSON.
        return MResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: MResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
