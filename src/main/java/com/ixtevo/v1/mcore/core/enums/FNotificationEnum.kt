/*
 * Maps four notification kinds to integer action codes, with DEFAULT holding 0.
 */
package com.ixtevo.v1.mcore.core.enums

enum class FNotificationEnum(val action: Int) {
    FUNCTIONALITY(1), NEW(2), LINK(3), DEFAULT(0)
}
