/*
 * Outcome of a config load: feature list on success, or the failure's exception.
 */
package com.ixtevo.v1.mcore.core.config

import com.ixtevo.v1.mcore.core.model.MFeatureView

sealed class MAppInfoResult {
    data class Success(val data: List<MFeatureView>) : MAppInfoResult()
    data class Failure(val exception: MAppInfoException) : MAppInfoResult()
}
