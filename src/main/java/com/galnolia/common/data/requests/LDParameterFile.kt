/*
 * Pairs a required FParameter with an optional File that stays null unless given.
 */
package com.galnolia.common.data.requests

import com.galnolia.common.data.quotation.FParameter
import java.io.File
import java.io.Serializable

data class LDParameterFile(
    var paramter: FParameter,
    var file: File? = null
): Serializable
