/*
 * One Serializable document file with a title, image and url, each defaulting to empty.
 */
package com.galnolia.common.data.documents

import java.io.Serializable

data class FDocumentFile(
    val title: String = "",
    val img: String = "",
    val url: String = ""
) : Serializable
