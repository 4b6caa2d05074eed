/*
 * Thin facade that forwards session and dynamic-property reads and writes to a preferences object,
 * which is fetched from the data injector on first use.
 */
package com.ixtevo.v1.mcore.data

import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mcore.data.local.MPreferences
import com.ixtevo.v1.mcore.domain.FAdviser

class MLocalRepository {

    private val preferences: MPreferences by lazy { MDataInjector.instance.providePreferences() }

    fun clearSession(){
        preferences.clearSession()
    }

    fun isActiveSession(): Boolean {
        return preferences.isActiveSession()
    }

    fun saveSession(user: FAdviser) {
        preferences.saveSession(user)
    }

    fun session(): FAdviser {
        return preferences.session()
    }

    fun saveWLSession(key: String, value: Any){
        preferences.saveDynamicProperty(key, value)
    }

    /**
     * Reads back a value stored by saveWLSession under the same key, typed by the given class.
     */
    fun <T> getWLSession(key: String, value: Class<T>): T {
        return preferences.dynamicProperty(key, value)
    }

}
