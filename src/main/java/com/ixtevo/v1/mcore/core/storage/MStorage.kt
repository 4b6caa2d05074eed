/*
 * Storage contract: set up from context and app info, clear session data, destroy.
 */
package com.ixtevo.v1.mcore.core.storage

import android.content.Context
import com.ixtevo.v1.mcore.core.model.MAppInfo

interface MStorage {
    fun setup(context: Context, appInfo: MAppInfo)
    fun destroy()
    fun clearSession()
}
