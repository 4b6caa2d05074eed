/*
 * Persists a signed-in adviser and an auth token in one private SharedPreferences file named by
 * appId, alongside arbitrary Gson-serialized values under caller-chosen keys. Session and token
 * keys are prefixed with appId, so appId "app" gives "app.session.user" and "app.session.token". A
 * session counts as active only when both keys are present, and clearSession wipes the whole file,
 * dynamic properties included.
 */
package com.ixtevo.v1.mcore.data.local

import android.content.Context
import android.content.SharedPreferences
import com.ixtevo.v1.mcore.domain.FAdviser
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject

class MLocalPreferences(context: Context, appId: String) : MPreferences {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(appId, Context.MODE_PRIVATE)
    }
    /**
     * One editor is created lazily and reused by every write, and each write ends in apply, which
     * commits asynchronously.
     */
    private val editor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    private val keySession = "$appId$SESSION"
    private val keyToken = "$appId$TOKEN"

    private val gson: Gson = GsonBuilder().create()

    override fun isActiveSession(): Boolean {
        return preferences.contains(keySession) && preferences.contains(keyToken)
    }

    override fun saveSession(user: FAdviser) {
        editor.putString(keySession, generateJSONObject(user).toString())
                .apply()
    }

    override fun session(): FAdviser {
        // A missing key yields an empty string, which is handed to Gson as is.
        val json = preferences.getString(keySession, "")
        return convertJsonToClass(json ?: "", FAdviser::class.java)
    }

    override fun saveDynamicProperty(key: String, value: Any) {
        // Stored without the appId prefix, so a key equal to a session or token key would
        // overwrite that entry.
        editor.putString(key, gson.toJson(value))
                .apply()
    }

    override fun <T> dynamicProperty(key: String, value: Class<T>): T {
        val json = preferences.getString(key, "")
        return convertJsonToClass(json ?: "", value)
    }

    override fun isTokenSaved(): Boolean = preferences.contains(keyToken)

    override fun saveToken(token: String) {
        editor.putString(keyToken, token).apply()
    }

    override fun token(): String = preferences.getString(keyToken, "") ?: ""

    override fun clearSession() { editor.clear().apply() }

    // Returns null when the serialized value is not a JSON object.
    private fun generateJSONObject(any: Any): JSONObject? {
        return try {
            JSONObject(gson.toJson(any))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun <T> convertJsonToClass(json: String, classObject: Class<T>): T =
            gson.fromJson(json, classObject)

    companion object {
        const val SESSION = ".session.user"
        const val TOKEN = ".session.token"
    }
}
