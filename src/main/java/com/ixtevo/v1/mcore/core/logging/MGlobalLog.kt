/*
 * Singleton logger that writes to the platform log under one fixed tag, but only after setUp has
 * turned debugging on. Until then every log call does nothing.
 */
package com.ixtevo.v1.mcore.core.logging

import android.util.Log

private const val TAG = "MWrapperLog"

class MGlobalLog : MLog {

    private var isDebuggable = false

    companion object {
        /**
         * The shared instance of the logger to implement a singleton pattern.
         */
        private var mInstance: MGlobalLog? = null

        /**
         * Synchronized, so concurrent first calls cannot create two instances.
         */
        @Synchronized
        fun getInstance(): MGlobalLog {
            if (mInstance == null) {
                mInstance = MGlobalLog()
            }
            return mInstance!!
        }
    }

    /**
     * Only ever switches logging on; a later setUp(false) leaves it enabled.
     */
    override fun setUp(debug: Boolean) {
        if (debug) isDebuggable = true
    }

    override fun d(any: Any?) {
        if (isDebuggable)
            // A null argument is logged as the text "null" rather than throwing.
            Log.d(TAG, any.toString())
    }

    override fun v(any: Any?) {
        if (isDebuggable)
            Log.v(TAG, any.toString())
    }

    override fun i(any: Any?) {
        if (isDebuggable)
            Log.i(TAG, any.toString())
    }

    override fun e(any: Any?) {
        if (isDebuggable)
            Log.e(TAG, any.toString())
    }
}
