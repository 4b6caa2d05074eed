/*
 * Contract for storing the current adviser session, its token, and arbitrary typed values under
 * string keys.
 */
package com.ixtevo.v1.mcore.data.local

import com.ixtevo.v1.mcore.domain.FAdviser

interface MPreferences {
    fun isActiveSession(): Boolean
    fun saveSession(user: FAdviser)
    fun session(): FAdviser
    fun saveDynamicProperty(key: String, value: Any)
    fun <T> dynamicProperty(key: String, value: Class<T>): T
    fun isTokenSaved(): Boolean
    fun saveToken(token: String)
    fun token(): String
    fun clearSession()
}
