/*
 * Codes a like/dislike state as integers: like 1, dislike 0.
 */
package com.galnolia.common.data.enums

enum class StateLikeEnum(val value: Int) {
  LIKE(1),
  DISLIKE(0)
}
