/*
 * Host-side callback through which the request dialogs return a chosen request type, an edited
 * client or a parameter.
 */
package com.galnolia.modules.requests.ui.dialogs

import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.requests.LDDataParameter

interface RequestDetailCallback {
    fun onSetTypeRequest(type: Int)
    fun onSetDataProspect(client: FClient)
    fun onSetParameterFile(parameter: LDDataParameter)
}
