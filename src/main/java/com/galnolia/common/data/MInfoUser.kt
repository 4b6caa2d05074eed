/*
 * Title and description pair, Serializable so it can travel in Bundles.
 */
package com.galnolia.common.data

import java.io.Serializable

data class MInfoUser(
    val title:String,
    val description:String,
):Serializable
