/*
 * Reads a named asset file into a string and parses it as a JSONObject, turning any read or parse
 * error into MAppInfoException.
 */
package com.ixtevo.v1.mcore.core.config

import android.content.Context

import java.io.IOException
import java.io.InputStream

import org.json.JSONObject

class MAssetLoader(
    private val context: Context,
    private val fileName: String
) {
    @Throws(MAppInfoException::class)
    fun loadJson(): JSONObject {
        return try {
            JSONObject(loadJsonFromAsset())
        } catch (e: Exception) {
            throw MAppInfoException("Error loading appConfig.json file ! e: {$e}")
        }
    }

    @Throws(IOException::class)
    private fun loadJsonFromAsset(): String {
        val assetManager = this.context.assets
        val `is`: InputStream = assetManager.open(this.fileName)
        val size = `is`.available()
        val buffer = ByteArray(size)
        `is`.read(buffer)
        `is`.close()
        // Bytes are decoded with the platform default charset.
        return String(buffer)
    }
}
