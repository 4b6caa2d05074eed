/*
 * Holds one launchable screen: its name, id, functionality code and class path, an extra params
 * string, and key names for these fields.
 */
package com.ixtevo.v1.mcore.core.model

data class MFeatureView(
    var name: String,
    var id: String,
    var functionality: Int,
    var path: String,
) {
    var params: String = ""

    companion object{
        const val VIEW_NAME = "name"
        const val VIEW_ID = "id"
        const val VIEW_PATH = "path"
        const val FUNCTIONALITY = "functionality"
    }
}
