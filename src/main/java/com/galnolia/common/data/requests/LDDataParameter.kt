/*
 * Wraps a list of parameter-and-file pairs, empty by default, for Java serialization.
 */
package com.galnolia.common.data.requests

import java.io.Serializable

data class LDDataParameter(
    var parameterfile : List<LDParameterFile> = emptyList()
):Serializable
