/*
 * Reads calendar fields from a Date, or from a parsed string, through a fresh default-time-zone
 * Calendar on each call. It also turns day-of-week and month numbers into Spanish labels. The Date
 * versions of mGetMonth return 1–12, while the String version and both mGetDayInfo functions keep
 * Calendar's 0–11 month. A string whose parse yields null leaves the calendar at the current
 * instant.
 */
package com.ixtevo.v1.mcore.core.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Reads the year of the argument; the receiver is not used.
 */
fun Date.mGetYear(date: Date): Int {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = date
    return calendar.get(Calendar.YEAR)
}

fun Date.mGetYear(): Int {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.YEAR)
}

fun Date.mGetMonth(date: Date): Int {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = date
    // Calendar.MONTH is zero-based, so adding 1 gives 1–12: a March date yields 2 + 1 = 3.
    return calendar.get(Calendar.MONTH) + 1
}

fun Date.mGetMonth(): Int {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.MONTH) + 1
}

fun Date.mGetDay(date: Date): Int {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = date
    return calendar.get(Calendar.DATE)
}

fun Date.mGetDay(): Int {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.DATE)
}

/**
 * Uses Calendar numbering, where 1 is Sunday through 7 for Saturday, the range mDayOfDate expects.
 */
fun Date.mGetDayOfWeek(): Int {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.DAY_OF_WEEK)
}

fun Date.mGetDayInfo(): MDateInfo {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    // Arguments go in the order day, zero-based month, year, hour of day (0–23); day of week,
    // labels, minute and second are set afterwards.
    val dateInfo = MDateInfo(
        calendar.get(Calendar.DATE),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.HOUR_OF_DAY)
    )
    dateInfo.dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    dateInfo.dayLabel = mDayOfDate(dateInfo.dayOfWeek)
    dateInfo.monthLabel = mMonthOfDate(calendar.get(Calendar.MONTH))
    dateInfo.minute = calendar.get(Calendar.MINUTE).toDouble()
    dateInfo.second = calendar.get(Calendar.SECOND).toDouble()
    return dateInfo
}

fun String.mGetMonth(): Int? {
    // Parses with yyyy-MM-dd in the default locale; SimpleDateFormat.parse throws ParseException
    // when the start of the text does not match.
    val date: Date? = SimpleDateFormat(MDate.yyyyMMDD.value).parse(this)
    val calendar: Calendar = Calendar.getInstance()
    date?.let { calendar.time = it }
    // Returned zero-based, unlike Date.mGetMonth(): a March input gives 2.
    return calendar.get(Calendar.MONTH)
}

fun String.mGetDay(): Int? {
    val date: Date? = SimpleDateFormat(MDate.yyyyMMDD.value).parse(this)
    val calendar: Calendar = Calendar.getInstance()
    date?.let { calendar.time = it }
    return calendar.get(Calendar.DATE)
}

fun String.mGetDayOfWeek(): Int {
    val date: Date? = SimpleDateFormat(MDate.yyyyMMDD.value).parse(this)
    val calendar: Calendar = Calendar.getInstance()
    date?.let { calendar.time = it }
    return calendar.get(Calendar.DAY_OF_WEEK)
}

fun String.mToDate(format: String = MDate.yyyyMMddHHmmss.value): Date {
    // Only the matching prefix of the text is read; a string that does not match throws
    // ParseException.
    return SimpleDateFormat(format).parse(this)
}

fun String.mGetDayInfo(): MDateInfo {
    // Expects yyyy-MM-dd HH:mm:ss; otherwise it fills the result the same way as Date.mGetDayInfo.
    val date: Date? = SimpleDateFormat(MDate.yyyyMMddHHmmss.value).parse(this)
    val calendar: Calendar = Calendar.getInstance()
    date?.let { calendar.time = it }
    val dateInfo = MDateInfo(
        calendar.get(Calendar.DATE),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.HOUR_OF_DAY)
    )
    dateInfo.dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    dateInfo.dayLabel = mDayOfDate(dateInfo.dayOfWeek)
    dateInfo.monthLabel = mMonthOfDate(calendar.get(Calendar.MONTH))
    dateInfo.minute = calendar.get(Calendar.MINUTE).toDouble()
    dateInfo.second = calendar.get(Calendar.SECOND).toDouble()
    return dateInfo
}


/**
 * Takes Calendar.DAY_OF_WEEK values 1–7 and returns Spanish three-letter abbreviations; any other
 * value gives an empty string.
 */
fun mDayOfDate(day: Int): String =
    when (day) {
        Calendar.SUNDAY -> "Dom"
        Calendar.MONDAY -> "Lun"
        Calendar.TUESDAY -> "Mar"
        Calendar.WEDNESDAY -> "Mie"
        Calendar.THURSDAY -> "Jue"
        Calendar.FRIDAY -> "Vie"
        Calendar.SATURDAY -> "Sab"
        else -> ""
    }


// Zero-based index starting on Monday
fun mDayOfDateMondayToSunday(day: Int): String =
    when (day) {
        // This is not Calendar's numbering: Calendar.MONDAY, which is 2, maps to Miercoles here.
        0 -> "Lunes"
        1 -> "Martes"
        2 -> "Miercoles"
        3 -> "Jueves"
        4 -> "Viernes"
        5 -> "Sabado"
        6 -> "Domingo"
        else -> ""
    }

/**
 * Expects zero-based Calendar months 0–11, so the 1–12 result of Date.mGetMonth() is one ahead: 3
 * gives Abril.
 */
fun mMonthOfDate(month: Int): String =
    when (month) {
        Calendar.JANUARY -> "Enero"
        Calendar.FEBRUARY -> "Febrero"
        Calendar.MARCH -> "Marzo"
        Calendar.APRIL -> "Abril"
        Calendar.MAY -> "Mayo"
        Calendar.JUNE -> "Junio"
        Calendar.JULY -> "Julio"
        Calendar.AUGUST -> "Agosto"
        Calendar.SEPTEMBER -> "Septiembre"
        Calendar.OCTOBER -> "Octubre"
        Calendar.NOVEMBER -> "Noviembre"
        Calendar.DECEMBER -> "Diciembre"
        else -> ""
    }
