/*
 * Document link whose URL is never null; it implements Serializable, so Java serialization can
 * carry it.
 */
package com.galnolia.common.data.microsite

import java.io.Serializable

data class LDMicroSiteDoc(
    val url: String = ""
) : Serializable
