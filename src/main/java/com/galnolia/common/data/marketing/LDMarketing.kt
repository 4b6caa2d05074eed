/*
 * Holds one marketing content item as a serializable value. The no-argument constructor fills
 * every id and the state with -1 and every text field with an empty string.
 */
package com.galnolia.common.data.marketing

import java.io.Serializable

data class LDMarketing (
  val contentId: Int,
  val adviserId: Int,
  val categoryId: Int,
  val title: String,
  val image: String,
  val discount: String,
  val description: String,
  val category: String,
  var state: Int
) : Serializable {
  constructor(): this( -1, -1, -1, "", "", "", "", "", -1)

  /**
   * True only when state is exactly 1, so the default -1 gives false.
   */
  fun isSharedMicroSite() = state == 1
}
