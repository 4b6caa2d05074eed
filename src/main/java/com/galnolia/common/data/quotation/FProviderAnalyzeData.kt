/*
 * Serializable pair of FAverageData values, deductible and covered, each defaulting to a fresh
 * empty FAverageData.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FProviderAnalyzeData(
    val deductible: FAverageData = FAverageData(),
    val covered: FAverageData = FAverageData()
) : Serializable
