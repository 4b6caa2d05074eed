/*
 * Converts MObjectResponse JSON objects with status, message and data fields to and from Kotlin
 * objects, using one Moshi adapter per field. fromJson reads names in any order into local
 * variables, skips unknown names and requires status before it builds the result. toJson writes
 * status, message and data in that order.
 */
package com.ixtevo.v1.mcore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class MObjectResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<MObjectResponse<T>>() {
    init {
        // A single type argument is required, for example User for MObjectResponse<User>, because
        // types[0] picks the adapter for data.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The indices 0, 1 and 2 that selectName returns follow this order, so reordering it changes
     * which field fromJson fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    /**
     * Data uses T's own adapter directly, unlike the list wrapper, so one JSON value maps to one
     * T.
     */
    private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0],
        emptySet(), "data")

    /**
     * 37 is the exact length: 21 prefix characters, 15 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("MObjectResponse").append(')') }

    override fun fromJson(reader: JsonReader): MObjectResponse<T> {
        var status: Int? = null
        var message: String? = null
        var data: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> data = nullableTNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested objects or arrays, so the loop resumes at the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MObjectResponse<T>(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: MObjectResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
