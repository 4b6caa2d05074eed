/*
 * Describes the app: its id, owner, platform, version and API URLs, plus a debug flag. Defaults
 * make every field except appId and ownerId optional.
 */
package com.ixtevo.v1.mcore.core.model

data class MAppInfo(val appId: String,
                    val ownerId: Int,
                    val os: Int = 0,
                    val versionCode: Int = 1,
                    val versionName: String = "1.0",
                    val apiUrls: MAppApiUrls = MAppApiUrls()
) {
    constructor() : this("",0, 0, 1, "1.0", MAppApiUrls())
    /**
     * Declared outside the primary constructor, so equals, hashCode, copy and toString ignore it.
     */
    var isDebug = false

    companion object {
        const val LIDER_DIGITAL = 1
        const val FIREFLY_BROKER = 2
        const val METLIFE = 3
        const val PARQUE_RECUERDO = 4
        const val CONSOLIDADA_CHILENA = 5
    }
}
