/*
 * Serializable provider record with no nullable fields, holding a service id, a service name and
 * its average data.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FAverageProvider(
    val serviceId: Int = -1,
    val service: String = "",
    val data: FAverageProviderData = FAverageProviderData()
) : Serializable
