/*
 * Serializable value object for a module; idModule defaults to -1 and each string defaults to
 * empty.
 */
package com.ixtevo.v1.mcore.domain

import java.io.Serializable

data class MModule(val idModule: Long = -1, val name: String = "", val color: String = "", val color2: String = "", val img: Int = 0) :
    Serializable
