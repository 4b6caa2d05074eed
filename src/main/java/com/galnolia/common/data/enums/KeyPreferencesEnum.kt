/*
 * Holds one entry pairing a name with a fixed string key.
 */
package com.galnolia.common.data.enums

enum class KeyPreferencesEnum(val key: String) {
    DATA_CLIENT("lider.digital.data.client")
}
