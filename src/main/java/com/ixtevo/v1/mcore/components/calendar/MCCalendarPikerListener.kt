/*
 * Callback for receiving the MCDay picked in the calendar.
 */
package com.ixtevo.v1.mcore.components.calendar

import com.ixtevo.v1.mcore.components.calendar.models.MCDay

interface MCCalendarPikerListener {

    fun onSelectedDate(day: MCDay)
}
