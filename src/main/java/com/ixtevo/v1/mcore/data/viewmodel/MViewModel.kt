/*
 * Base view model giving subclasses shared event holders for errors, empty lists, loading and
 * unauthorized state, plus a helper that wraps an existing instance in a provider factory.
 */
package com.ixtevo.v1.mcore.data.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class MViewModel: ViewModel() {

    var isReloadView = true

    // Error message
    protected val _mOnMessageError = MSingleLiveEvent<String>()
    /**
     * Public view of the same object, so subclasses post through the protected field and observers
     * read through this one.
     */
    val mOnMessageError: MSingleLiveEvent<String> = _mOnMessageError

    // Empty List
    protected val _mIsEmptyList = MSingleLiveEvent<Boolean>()
    val mIsEmptyList: MSingleLiveEvent<Boolean> = _mIsEmptyList

    // View loading
    protected val _mIsViewLoading = MSingleLiveEvent<Boolean>()
    val mIsViewLoading: MSingleLiveEvent<Boolean> = _mIsViewLoading

    // Unauthorized
    val mUnAuthorized = MSingleLiveEvent<String>()

    // Factory that always hands out the receiver view model
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> T.createFactory(): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Returns the receiver for any requested modelClass, and the cast is unchecked.
                return this@createFactory as T
            }
        }
}
