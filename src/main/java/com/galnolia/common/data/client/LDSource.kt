/*
 * Holds an id, -1 when absent, and a source text; id stays mutable.
 */
package com.galnolia.common.data.client

import java.io.Serializable

data class LDSource(
    var id: Int = -1,
    val source: String = ""
): Serializable
