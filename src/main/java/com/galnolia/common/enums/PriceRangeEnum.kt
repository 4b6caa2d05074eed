/*
 * Numbers four price bands from 0 to 3, lowest band first.
 */
package com.galnolia.common.enums

enum class PriceRangeEnum(val range: Int){
    RANGE_10_99(0),
    RANGE_100_149(1),
    RANGE_150_249(2),
    RANGE_250_MORE(3)
}
