/*
 * Wraps an existing ViewModel in a ViewModelProvider.Factory whose create ignores the requested
 * class and returns that same instance, cast unchecked to the requested type.
 */
package com.ixtevo.v1.mcore.core.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> T.createFactory() =
    object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>) = this@createFactory as T
    }
