/*
 * Serializable pairing of a supplier id and name with its FProviderAnalyzeData; the default
 * constructor uses -1, an empty name and a default data object.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FProviderAnalyze(
    val id: Int?,
    val supplier: String,
    val data: FProviderAnalyzeData
) : Serializable {
    constructor() : this(
        -1,
        "",
        FProviderAnalyzeData()
    )
}
