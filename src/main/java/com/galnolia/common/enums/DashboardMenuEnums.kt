/*
 * Assigns four menu entries fixed integer positions from 0 to 3.
 */
package com.galnolia.common.enums

enum class DashboardMenuEnums(val item: Int){
    HOME_ITEM(0),
    DIARY_ITEM(1),
    NOTIFICATION_ITEM(2),
    PROFILE_ITEM(3)
}
