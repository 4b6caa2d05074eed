/*
 * Codes two currencies as 0 and 1, the values that mCurrency and the mDeductibles defaults compare
 * against.
 */
package com.galnolia.common.enums

enum class TypeCurrencyEnum (val value: Int) {
    SOLES(0),
    DOLLARS(1)
}
