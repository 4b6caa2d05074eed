/*
 * Serializable calendar day: day number, enabled and selected flags, optional Calendar, and event
 * marker color.
 */
package com.ixtevo.v1.mcore.components.calendar.models

import java.io.Serializable
import java.util.Calendar

class MCDay(
    val dia : Int = -1,
    val enable : Boolean = false,
    var selected : Boolean = false,
    var calendar : Calendar? = null,
    var hasEvent: Boolean = false,
    var eventColor: String = "#de6200"
) : Serializable
