/*
 * Holds date and time pattern strings for SimpleDateFormat; two constants share one pattern, and
 * the ddMMMMyyyy pattern begins with a space.
 */
package com.ixtevo.v1.mcore.core.extensions

enum class MDate(val value: String) {

    yyyyMMDD("yyyy-MM-dd"),
    yyyyMMddHHmmss("yyyy-MM-dd HH:mm:ss"),
    EEEEddMMMMyyyy("EEEE, dd MMMM, yyyy"),
    ddMMMMyyyy(" dd MMMM yyyy"),
    HHmm("HH:mm"),
    HHmmss("HH:mm:ss"),
    DB_DATA_FORMAT("yyyy-MM-dd HH:mm:ss"),
    LOCALE_DATE_FORMAT("dd/MM/yyyy")

}
