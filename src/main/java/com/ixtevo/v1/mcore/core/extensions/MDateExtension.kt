/*
 * Spanish date helpers: a Date as hour:minute or as a weekday-day-month header, a date string as a
 * relative "Hace N ..." label, and Material date-picker constraints from millisecond bounds. The
 * header path writes the shared calendar and looks its labels up through dayOfDate and
 * monthOfDate. The relative path goes through compareTime, which splits and rounds the gap, then
 * diffToString, which picks the singular or plural form.
 */
package com.ixtevo.v1.mcore.core.extensions

import android.content.Context
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CalendarConstraints.DateValidator
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.mFormatToServerTimeDefaults():String{
    val sdf = SimpleDateFormat("HH:mm",Locale.getDefault())
    return sdf.format(this)
}

fun Date.mFormatToHeader():String{
    // Writes into the shared calendar before reading it back; for example, a Wednesday the 5th of
    // March gives "Miércoles 5 Marzo".
    calendar.time = this
    // dayOfDate expects a zero-based day index (0 = Sunday)
    val day:Int = calendar.get(Calendar.DAY_OF_WEEK) - 1
    val nroDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
    val nameMonth:Int =calendar.get(Calendar.MONTH)

    return dayOfDate(day) + " " + nroDay + " " + monthOfDate(nameMonth)
}

/**
 * Created on first use in the default time zone and reused by every mFormatToHeader call, which
 * overwrites its time.
 */
val calendar: Calendar by lazy {
    Calendar.getInstance()
}

/**
 * 0 is Sunday; anything outside 0..6 gives an empty string.
 */
fun dayOfDate(day:Int):String{
    return when(day){
        0 -> "Domingo"
        1 -> "Lunes"
        2 -> "Martes"
        3 -> "Miércoles"
        4 -> "Jueves"
        5 -> "Viernes"
        6 -> "Sábado"
        else ->""
    }
}

fun monthOfDate(month:Int):String{
    return when(month){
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
}

/**
 * A date at or after now reads "En este momento". An earlier date is labelled in the largest unit
 * that is at least 1. An empty receiver, a null from mToDate or any exception gives an empty
 * string.
 */
fun String.mCalculateTimeAgo():String{
    try {
        if (this.isNotEmpty()) {
            val dateStart: Date = Date()
            val dateStop: Date? = this.mToDate()
            if (dateStop?.after(dateStart) ?: false
                || dateStop?.compareTo(dateStart) == 0
            ) {
                return "En este momento"
            } else if (dateStop?.before(dateStart) ?: false) {
                val diffArr: Array<Long> = compareTime(dateStart.time, dateStop?.time?:0)
                val diff = if (diffArr[0] >= 1)
                    diffToString(diffArr,0,"dia","dias")
                else if (diffArr[1] >= 1)
                    diffToString(diffArr,1,"hora","horas")
                else if (diffArr[2] >= 1)
                    diffToString(diffArr,2,"minuto","minutos")
                else
                    diffToString(diffArr,3,"segundo","segundos")
                return diff
            }
        }
        return ""
    }catch (e:Exception){
        e.printStackTrace()
        return ""
    }
}

/**
 * Splits startTime - endTime into a remainder for each unit, then rounds up. For example,
 * 6,010,000 ms is 0 d, 1 h, 40 min, 10 s; 40 > 30 with 1 h makes hours 2, which is shown as "Hace
 * 2 horas".
 */
fun compareTime(startTime: Long, endTime:Long): Array<Long> {
    val diff:Long = startTime - endTime
    var seconds = diff / 1000 % 60
    var minutes = diff / (60 * 1000) % 60
    var hours = diff / (60 * 60 * 1000) % 24
    var days = diff / (24 * 60 * 60 * 1000)
    // Each unit is rounded up when the next smaller unit is past its half
    if(seconds > 30 && minutes >= 1)
        minutes += 1
    if (minutes >= 60) {
        minutes = 0
        hours += 1
    }
    if (minutes > 30 && hours >= 1)
        hours += 1
    if (hours >= 24) {
        hours = 0
        days += 1
    }
    if (hours > 12 && days >= 1)
        days += 1
    return arrayOf(days, hours, minutes, seconds)
}

/**
 * Only diffArr[index] is read, and 0 gives an empty string, so a gap under one second yields no
 * label.
 */
fun diffToString(diffArr: Array<Long>, index:Int, single:String, plural:String):String{
    val diff = if(diffArr[index].toInt() == 1)
        "Hace 1 ${single}"
    else if (diffArr[index].toInt() > 1)
        "Hace ${diffArr[index].toInt()} ${plural}"
    else ""
    return diff
}

fun Context.mCalendarTimeZoneUTC(id:String = "UTC"): Calendar {
    return Calendar.getInstance(TimeZone.getTimeZone(id))
}

/**
 * The default -1 gives this moment one day earlier, in epoch milliseconds.
 */
fun Context.mTimeInMillisDay(lessDay:Int = -1,id:String = "UTC"): Long {
    val calendarUTC:Calendar  = mCalendarTimeZoneUTC(id)
    calendarUTC.add(Calendar.DATE, lessDay)
    return calendarUTC.timeInMillis
}

/**
 * Each bound adds a validator only when it is given, and a day must satisfy all of them; with both
 * bounds null the composite holds none.
 */
fun Context.mCalendarDateValidator(
    minTimeInMillis:Long? = null,
    maxTimeInMillis:Long? = null
): CalendarConstraints{
    val builder: CalendarConstraints.Builder = CalendarConstraints.Builder()
    val dateValidatorMin: DateValidator? =
        minTimeInMillis?.let { DateValidatorPointForward.from(it) }
    val dateValidatorMax: DateValidator? =
        maxTimeInMillis?.let { DateValidatorPointBackward.before(it) }
    val listValidators:ArrayList<DateValidator> = arrayListOf()
    dateValidatorMin?.let { listValidators.add(it) }
    dateValidatorMax?.let { listValidators.add(it) }
    val validator:DateValidator = CompositeDateValidator.allOf(listValidators)
    builder.setValidator(validator)
    return builder.build()
}

fun Context.mDateValidatorPointForwardBuild(timeInMillis:Long): CalendarConstraints{
    val builderMin = CalendarConstraints.Builder()
    builderMin.setValidator(DateValidatorPointForward.from(timeInMillis))
    return builderMin.build()
}

/**
 * Sets no validator; setEnd only bounds the last month the picker shows.
 */
fun Context.mDateValidatorPointForwardBuildMax(timeInMillis: Long): CalendarConstraints {
    val builderMax = CalendarConstraints.Builder()
    builderMax.setEnd(timeInMillis)
    return builderMax.build()
}
