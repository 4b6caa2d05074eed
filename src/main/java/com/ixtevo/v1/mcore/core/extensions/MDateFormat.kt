/*
 * Parsing and formatting helpers around SimpleDateFormat that return an empty string, null or a
 * fixed Spanish message instead of throwing.
 */
package com.ixtevo.v1.mcore.core.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Parses with format and re-renders with nFormat in the default locale; a parse failure prints the
 * trace and yields an empty string.
 */
fun String.mFormatDate(format:String,nFormat:String):String{
    return try{
        val date = SimpleDateFormat(format, Locale.getDefault()).parse(this)
        SimpleDateFormat(nFormat, Locale.getDefault()).format(date ?: Date())
    }catch (e: Exception){
        e.printStackTrace()
        ""
    }
}

fun SimpleDateFormat.mParse(source:String?): Date? {
    return source?.let {
        try {
            parse(it)
        } catch (ex: ParseException) {
            null
        }
    }
}

fun SimpleDateFormat.mFormat(source:Date?): String? {
    return source?.let {
        try {
            format(it)
        } catch (e: Exception) {
            "Fecha formato inválido"
        }
    }
}

/**
 * The receiver is read as epoch milliseconds and rendered in UTC, so the output does not follow
 * the device zone.
 */
fun Long.mFormatDateTimeZoneUTC(format:String): String {
    val simple = SimpleDateFormat(format, Locale.getDefault())
    simple.timeZone = TimeZone.getTimeZone("UTC")
    return simple.format(this)
}

/**
 * Uses the default locale; any exception prints the trace and returns an empty string.
 */
fun Calendar.mDateTextFormat(format:String = MDate.ddMMMMyyyy.value): String {
    return try{
        val date = this.time
        SimpleDateFormat(format).format(date)
    }catch (e: Exception){
        e.printStackTrace()
        ""
    }
}
