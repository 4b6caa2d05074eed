/*
 * Holds one microsite network link with non-null fields and implements java.io.Serializable.
 */
package com.galnolia.common.data.microsite

import java.io.Serializable

data class LDMicroSiteNetwork(
    val id: Int = -1,
    val type: Int = -1,
    val name: String = "",
    val url: String = ""
) : Serializable
