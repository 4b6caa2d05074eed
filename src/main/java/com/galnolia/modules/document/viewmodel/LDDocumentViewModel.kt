/*
 * Loads the document list from the repository and exposes it as a one-shot event, using the
 * loading flag and error events inherited from MViewModel. getDocument turns loading on and
 * fetches inside viewModelScope. A success goes to retrieveDocument. A failure goes to either the
 * unauthorized event or the general error event, and loading is then switched off again.
 */
package com.galnolia.modules.document.viewmodel

import androidx.lifecycle.viewModelScope

import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.viewmodel.MSingleLiveEvent
import com.ixtevo.v1.mcore.data.viewmodel.MViewModel
import com.galnolia.common.data.documents.FDocument
import com.galnolia.common.data.documents.LDDocumentsRepository

import kotlinx.coroutines.launch

class LDDocumentViewModel(private val repository: LDDocumentsRepository) : MViewModel() {
    private val _retrieveDocument = MSingleLiveEvent<List<FDocument>?>()
    val retrieveDocument: MSingleLiveEvent<List<FDocument>?>
        get() = _retrieveDocument

    fun getDocument() {
        _mIsViewLoading.value = true

        viewModelScope.launch {
            when (val response = repository.getDocuments()) {
                is MDataListResult.Success -> {
                    _retrieveDocument.value = response.data
                }

                is MDataListResult.Failure -> {
                    // Token exceptions go to their own mUnAuthorized event, and every other
                    // exception goes to the general error message. Both keep only the message
                    // text, which becomes the string "null" when the exception has no message.
                    when (response.e) {
                        is MTokenRemoteException -> mUnAuthorized.value =
                            response.e.message.toString()

                        else -> _mOnMessageError.value = response.e.message.toString()
                    }
                }
            }
            // Runs after either result branch, so the loading flag is cleared for both success and
            // failure.
            _mIsViewLoading.value = false
        }
    }
}
