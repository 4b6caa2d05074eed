/*
 * Minimal logging contract with a setup switch and four levels.
 */
package com.ixtevo.v1.mcore.core.logging

interface MLog {

    fun setUp(debug: Boolean = false)

    fun d(any: Any?)

    fun v(any: Any?)

    fun i(any: Any?)

    fun e(any: Any?)


}
