package com.ixtevo.v1.mcore.core.extensions

/**
 * Holds date parts with an optional hour; hourLabel renders that hour 12-hour style, so 15 gives
 * "3 pm.", 12 gives "12 am." and null gives "0 am.".
 */
data class MDateInfo(
    val day: Int,
    val month: Int,
    val year: Int,
    val hour:Int? = 0
){
    var dayOfWeek: Int = 0
    var dayLabel: String = ""
    var monthLabel: String = ""
    var minute: Double? = 0.0
    var second: Double? = 0.0

    fun hourLabel():String{
        val hr = hour ?:0
        return if(hr <= 12) "$hr am." else "${hr - 12} pm."
    }
}
