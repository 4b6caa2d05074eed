/*
 * Contract for a suspending loader that returns the configuration result.
 */
package com.ixtevo.v1.mcore.core.config

interface MInfoLoader {
    suspend fun load(): MAppInfoResult
}
