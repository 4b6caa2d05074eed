/*
 * Contract for holding feature views and looking them up by id, name or functionality; lookups
 * return null when nothing matches.
 */
package com.ixtevo.v1.mcore.core.feature

import com.ixtevo.v1.mcore.core.model.MFeatureView

interface MFeatureManager {

    fun addFeatureView(view: MFeatureView)

    fun addFeatureView(views: List<MFeatureView>)

    fun removeFeatureView(view: MFeatureView)

    fun viewById(id: String): MFeatureView?

    fun viewByName(name: String): MFeatureView?

    fun viewByFunctionality(functionality: Int): MFeatureView?

    fun views(): List<MFeatureView>


}
