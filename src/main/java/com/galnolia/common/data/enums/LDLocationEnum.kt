/*
 * Numbers location levels 0 to 3, from country down to district.
 */
package com.galnolia.common.data.enums

enum class LDLocationEnum(val type: Int) {
    COUNTRY(0),
    DEPARTMENT(1),
    PROVINCE(2),
    DISTRICT(3)
}
