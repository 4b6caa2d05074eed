/*
 * Codes three coverage categories as the integers 0, 1 and 2.
 */
package com.galnolia.common.enums

enum class TypeCoverageEnum(val type: Int){
    COVERAGES(0),
    BENEFITS(1),
    ADDITIONAL(2)
}
