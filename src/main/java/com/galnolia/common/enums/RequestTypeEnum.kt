/*
 * Codes the two request kinds as the integers 0 and 1.
 */
package com.galnolia.common.enums

enum class RequestTypeEnum(val type: Int){
    LETTER_APPOINTMENT(0),
    NEW_SALE(1)
}
