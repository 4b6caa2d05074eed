/*
 * Keeps feature views in a map keyed by id for lookups by id, name or functionality, alongside the
 * list from the latest bulk add, which views() returns unchanged. Lookups and removal touch only
 * the map, so views() keeps showing an entry after removeFeatureView until another bulk add
 * replaces the list.
 */
package com.ixtevo.v1.mcore.core.feature

import com.ixtevo.v1.mcore.core.model.MFeatureView

class MAppFeatureManager : MFeatureManager {

    /**
     * Keyed by view id, so a later view with the same id overwrites the earlier one.
     */
    private val featureViewMap: MutableMap<String, MFeatureView> = mutableMapOf()
    var featureViewList: List<MFeatureView> = emptyList()

    override fun addFeatureView(view: MFeatureView) {
        // TODO Implement add feature view functionality here
        throw NotImplementedError()
    }

    override fun addFeatureView(views: List<MFeatureView>) {
        // The list is replaced, not appended to, but map entries from earlier calls stay.
        featureViewList = views

        for (view in views) {
            featureViewMap[view.id] = view
        }
    }

    override fun removeFeatureView(view: MFeatureView) {
        featureViewMap.remove(view.id)
    }

    override fun viewById(id: String): MFeatureView? {
        return featureViewMap[id]
    }

    // The last matching entry wins
    override fun viewByName(name: String): MFeatureView? {
        // mutableMapOf keeps insertion order, so "last" means the id put in the map most recently;
        // re-putting an existing id keeps its first position.
        return featureViewMap.entries.lastOrNull { it.value.name == name }?.value
    }

    // The last matching entry wins
    override fun viewByFunctionality(functionality: Int): MFeatureView? {
        return featureViewMap.entries.lastOrNull { it.value.functionality == functionality }?.value
    }

    override fun views(): List<MFeatureView> {
        return featureViewList
    }
}
