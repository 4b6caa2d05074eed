/*
 * Declares the callbacks the share sheet fires for its two options.
 */
package com.galnolia.modules.marketing.utils

interface LDMarketingListener {
    fun onGenerateLink()
    fun onShareMicroSite()
}
