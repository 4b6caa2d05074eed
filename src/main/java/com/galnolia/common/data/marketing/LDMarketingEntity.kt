/*
 * Declares an empty class with no fields, methods or state.
 */
package com.galnolia.common.data.marketing

class LDMarketingEntity
