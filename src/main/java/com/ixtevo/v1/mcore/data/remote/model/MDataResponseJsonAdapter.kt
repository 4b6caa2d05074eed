/*
 * Converts MDataResponse JSON objects with status, message and data fields to and from Kotlin
 * objects, handing each field to a Moshi adapter built once in the constructor. fromJson walks the
 * object's names, stores each value in a local variable and then builds the response. toJson
 * writes the three fields in a fixed order.
 */
package com.ixtevo.v1.mcore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class MDataResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<MDataResponse<T>>() {
    init {
        // Moshi passes the type arguments of the requested type, so MDataResponse<User> gives
        // exactly one, User. Any other count is rejected here, before types[0] is read below.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * Order matters: selectName returns a name's index in this list, and fromJson's when branches
     * rely on status, message and data being 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    /**
     * Wraps the single type argument in List, so the adapter for List<User> reads each element
     * with User's adapter.
     */
    private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        types[0]), emptySet(), "data")

    /**
     * The capacity of 35 matches the result: 21 prefix characters, 13 for the class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("MDataResponse").append(')') }

    override fun fromJson(reader: JsonReader): MDataResponse<T> {
        var status: Int? = null
        var message: String? = null
        var data: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Status must be present and non-null or fromJson throws; if a name repeats, the
                // last value read wins.
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> data = nullableListOfTNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MDataResponse<T>(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: MDataResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableListOfTNullableAnyAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
