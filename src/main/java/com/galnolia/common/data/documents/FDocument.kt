/*
 * A titled document group with its files, Serializable, where isExpandable is the only mutable
 * field.
 */
package com.galnolia.common.data.documents

import java.io.Serializable

data class FDocument(
    val img: String = "",
    val title: String = "",
    val document: List<FDocumentFile> = listOf(),
    var isExpandable: Boolean = false
) : Serializable
