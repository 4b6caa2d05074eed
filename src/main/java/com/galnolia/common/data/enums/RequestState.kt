/*
 * Codes request states as integers 0 to 3, pending through issued.
 */
package com.galnolia.common.data.enums

enum class RequestState(val type: Int) {
    PENDING(0),
    APPROVED(1),
    DENIED(2),
    ISSUED(3)
}
