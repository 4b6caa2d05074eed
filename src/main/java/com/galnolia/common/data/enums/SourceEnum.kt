/*
 * Codes five sources as integers 0 to 4, referred through campaign.
 */
package com.galnolia.common.data.enums

enum class SourceEnum(val type: Int) {
    REFERRED(0),
    PERSONAL_OBSERVATION(1),
    INFLUENCE_CENTER(2),
    NAME_LIST(3),
    CAMPAIGN(4)
}
