/*
 * Moshi-generated adapter reads marketing content into this record, whose fields may all be null.
 * toMarketing then converts it into the non-null LDMarketing value, renaming fields along the way.
 */
package com.galnolia.common.data.marketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LDMarketingDTO (
  val idmktcontent: Int?,
  val idsiteadvisermktcontent: Int?,
  val idmktcontentcategory: Int?,
  val tittle: String?,
  val image: String?,
  val discount: String?,
  val description: String?,
  val category: String?,
  val state: Int?
) {
  constructor(): this( -1, -1, -1, "", "", "", "", "", -1)

  /**
   * Null ints become -1 and null strings become empty; for example, a null state gives state -1,
   * which isSharedMicroSite reads as false.
   */
  fun toMarketing() = LDMarketing(
    contentId = idmktcontent ?: -1,
    adviserId = idsiteadvisermktcontent ?: -1,
    categoryId = idmktcontentcategory ?: -1,
    title = tittle ?: "",
    image = image ?: "",
    discount = discount ?: "",
    description = description ?: "",
    category = category ?: "",
    state = state ?: -1
  )
}
