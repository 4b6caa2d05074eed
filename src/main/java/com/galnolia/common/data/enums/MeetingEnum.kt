/*
 * Codes meeting kinds as integers: address is 0, link is 1.
 */
package com.galnolia.common.data.enums

enum class MeetingEnum(val type: Int) {
    ADDRESS(0),
    LINK(1)
}
