/*
 * Reads the JSON config through MAssetLoader and turns each entry of its "ui" array into an
 * MFeatureView. load runs on the IO dispatcher, clears and refills the features list, and returns
 * Success with a copy of it, or Failure wrapping any error, including an empty array.
 */
package com.ixtevo.v1.mcore.core.config

import android.content.Context

import com.ixtevo.v1.mcore.core.model.MFeatureView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

class MAppInfoLoader(
    context: Context,
    appConfigFile: String
) : MInfoLoader {
    companion object {
        const val CONFIG_UI = "ui"
    }
    private val assetLoader = MAssetLoader(
        context,
        appConfigFile
    )
    private val features : MutableList<MFeatureView> = mutableListOf()
    private var jsonArray: JSONArray = JSONArray()
    private var configJSONObject: JSONObject = JSONObject()

    /**
     * Each entry needs string name, id and path and an integer functionality; a missing key or
     * wrong type makes JSONObject throw, which load turns into Failure.
     */
    private fun featureViewByJSONObject(jsonObject: JSONObject): MFeatureView {
        val name = jsonObject.getString("name")
        val id = jsonObject.getString("id")

        val functionality = jsonObject.getInt("functionality")
        val path = jsonObject.getString("path")

        return MFeatureView(name = name, id = id, functionality = functionality, path = path)
    }

    @Throws(MAppInfoException::class)
    override suspend fun load(): MAppInfoResult {
        return withContext(Dispatchers.IO) {
            try {
                // Clearing first keeps repeated load calls from duplicating features.
                this@MAppInfoLoader.features.clear()
                this@MAppInfoLoader.configJSONObject = this@MAppInfoLoader.assetLoader.loadJson()
                this@MAppInfoLoader.jsonArray = configJSONObject.getJSONArray(CONFIG_UI)

                val featuresSize = this@MAppInfoLoader.jsonArray.length()

                // An empty "ui" array gives Failure instead of an empty Success.
                if (featuresSize > 0) {
                    for (i in 0 until featuresSize) {
                        val jsonObject = this@MAppInfoLoader.jsonArray.getJSONObject(i)
                        this@MAppInfoLoader.features.add(this@MAppInfoLoader.featureViewByJSONObject(jsonObject))
                    }

                } else return@withContext MAppInfoResult.Failure(MAppInfoException("Feature list is empty !"))
            } catch (e: Exception) {
                // Any exception, even an MAppInfoException from loadJson, is wrapped as the cause
                // of a new one, so load returns rather than throws.
                return@withContext MAppInfoResult.Failure(MAppInfoException(e))
            }
            // toList copies, so a later load clearing the list leaves this payload unchanged.
            MAppInfoResult.Success(data = this@MAppInfoLoader.features.toList())
        }
    }
}
