/*
 * Holds a serializable marketing category; the no-argument constructor gives -1 ids and an empty
 * name.
 */
package com.galnolia.common.data.marketing

import java.io.Serializable

data class LDMarketingCategory (
  val id: Int,
  val name: String,
  val state: Int
) : Serializable {
  constructor(): this(-1, "", -1)
}
