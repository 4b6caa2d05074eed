/*
 * Holds one default value, a comma-separated list of numeric codes.
 */
package com.galnolia.common.enums

enum class DefaultDataEnums(val value: String){
    PROVIDERS("9051,9066,9119,9000,9001")
}
