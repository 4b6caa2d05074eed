/*
 * Maps two genders to integer codes: feminine 1, male 0.
 */
package com.galnolia.common.data.enums

enum class GenderEnum(val value: Int) {
    FEMININE(1),
    MALE(0)
}
