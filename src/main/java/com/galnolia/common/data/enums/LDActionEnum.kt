/*
 * Pairs email, WhatsApp and phone actions with fixed integer type codes.
 */
package com.galnolia.common.data.enums

enum class LDActionEnum(val type: Int) {
    EMAIL(78),
    WHATSAPP(79),
    PHONE(80)
}
