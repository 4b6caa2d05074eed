/*
 * Parcelable group of host, path and admin URL strings for two backends.
 */
package com.ixtevo.v1.mcore.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MAppApiUrls(val wlHost: String, val wlPath: String, val wlAdminURL: String, val coreHost: String, val corePath: String, val coreAdminURL: String) : Parcelable {
    /**
     * Gives MAppInfo a default instance with every field empty.
     */
    constructor() : this("", "", "", "","","")
}
