/*
 * Exposes client create, list, detail, update and delete operations, plus diffusion sending,
 * source loading and action reporting, to a screen through observable event fields. Each public
 * method follows the same pattern. It raises the inherited loading flag, calls a suspending
 * repository method in viewModelScope, publishes either the result or an error, and then clears
 * the flag. The source list fetched by getSource is kept in mListSource. addClient and
 * updateClient later resolve a spinner-style position against it, so getSource must have succeeded
 * before either is called.
 */
package com.galnolia.modules.client.viewmodel

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.viewmodel.MSingleLiveEvent
import com.ixtevo.v1.mcore.data.viewmodel.MViewModel
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.client.FClientDetail
import com.galnolia.common.data.client.FMyClientSelected
import com.galnolia.common.data.client.LDClientRepository
import com.galnolia.common.data.client.LDSource
import com.galnolia.common.data.common.LDActionRepository
import kotlinx.coroutines.launch

/**
 * The two repositories are injected through the constructor. The loading, unauthorized and
 * error-message fields used below are inherited from MViewModel.
 */
class LDClientViewModel constructor(private val repository: LDClientRepository, private val actionRepository: LDActionRepository): MViewModel() {

    private val _addClientComplete: MSingleLiveEvent<String> = MSingleLiveEvent()
    val addClientComplete: MSingleLiveEvent<String> get() = _addClientComplete

    private val _retrieveClient: MSingleLiveEvent<List<FClient>> = MSingleLiveEvent()
    val retrieveClient: MSingleLiveEvent<List<FClient>> get() = _retrieveClient

    private val _retrieveClientDetail: MSingleLiveEvent<FClientDetail> = MSingleLiveEvent()
    val retrieveClientDetail: MSingleLiveEvent<FClientDetail> get() = _retrieveClientDetail

    private val _updateClientComplete: MSingleLiveEvent<String> = MSingleLiveEvent()
    val updateClientComplete: MSingleLiveEvent<String> get() = _updateClientComplete

    private val _deleteClientComplete: MSingleLiveEvent<String> = MSingleLiveEvent()
    val deleteClientComplete: MSingleLiveEvent<String> get() = _deleteClientComplete

    private val _sendDiffusion: MSingleLiveEvent<String> = MSingleLiveEvent()
    val sendDiffusion: MSingleLiveEvent<String> get() = _sendDiffusion

    private val _retrieveSource: MSingleLiveEvent<List<LDSource>> = MSingleLiveEvent()
    val retrieveSource: MSingleLiveEvent<List<LDSource>> get() = _retrieveSource

    /**
     * This list holds whatever the last successful getSource returned, and it starts empty. It is
     * public and mutable, so a caller can replace it and change which id a given position maps to.
     */
    var mListSource = emptyList<LDSource>()

    /**
     * The sourcePosition argument is an index into mListSource, not a source id.
     */
    fun addClient(name: String, lastName: String, phone: String, email: String, sourcePosition: Int, gender: Int, dateBirth: String, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            // The index is read when the coroutine runs, not when addClient is called. If
            // getSource has not succeeded, the list is still empty and any position throws an
            // index-out-of-bounds exception.
            val mIdSource = mListSource[sourcePosition].id
            when (val result = repository.addClient(name, lastName, phone, email, mIdSource, gender, dateBirth, location)) {
                is MDataResult.Success -> _addClientComplete.setValue(result.data)
                is MDataResult.Failure -> {
                    // Token failures go to the unauthorized event and every other failure goes to
                    // the generic error event. Because the message is placed in a string template,
                    // a null exception message arrives as the text "null".
                    when (result.e) {
                        is MTokenRemoteException -> mUnAuthorized.setValue("${result.e.message}")
                        else -> _mOnMessageError.setValue("${result.e.message}")
                    }
                }
            }
            // The flag is cleared after both the success and failure branches, so the loading
            // indicator stops whichever branch ran.
            _mIsViewLoading.value = false
        }
    }

    /**
     * This method loads the client list and publishes it already ordered.
     */
    fun getClient(location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            // On success the list is sorted ascending by lastName before it is published. For
            // example, clients with last names "Zu" and "Ab" arrive as "Ab" then "Zu".
            when (val result = repository.getClient(location)) {
                is MDataListResult.Success -> _retrieveClient.setValue(result.data.sortedBy { it.lastName })
                is MDataListResult.Failure -> {
                    when (result.e) {
                        is MTokenRemoteException -> mUnAuthorized.setValue("${result.e.message}")
                        else -> _mOnMessageError.setValue("${result.e.message}")
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    fun getClientDetail(clientId: Int, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getClientDetail(clientId, location)) {
                is MDataResult.Success -> _retrieveClientDetail.setValue(result.data)
                is MDataResult.Failure -> {
                    when (result.e) {
                        is MTokenRemoteException -> mUnAuthorized.setValue("${result.e.message}")
                        else -> _mOnMessageError.setValue("${result.e.message}")
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * The sourcePosition argument follows the same mListSource precondition as addClient.
     */
    fun updateClient(clientId: Int, name: String, lastName: String, phone: String, email: String, sourcePosition: Int, gender: Int, dateBirth: String, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            // Both the id and the source field of the same list entry are sent to the repository,
            // while addClient sends only the id.
            val mIdSource = mListSource[sourcePosition].id
            val mSource = mListSource[sourcePosition].source
            when (val result = repository.updateClient(clientId, name, lastName, phone, email, mIdSource, mSource, gender, dateBirth, location)) {
                is MDataResult.Success -> _updateClientComplete.setValue(result.data)
                is MDataResult.Failure -> {
                    when (result.e) {
                        is MTokenRemoteException -> mUnAuthorized.setValue("${result.e.message}")
                        else -> _mOnMessageError.setValue("${result.e.message}")
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    fun deleteClient(clientId: Int, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.deleteClient(clientId, location)) {
                is MDataResult.Success -> _deleteClientComplete.setValue(result.data)
                is MDataResult.Failure -> {
                    when (result.e) {
                        is MTokenRemoteException -> mUnAuthorized.setValue("${result.e.message}")
                        else -> _mOnMessageError.setValue("${result.e.message}")
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * The repository's success data is forwarded as-is to the sendDiffusion event, which shares
     * its name with this method.
     */
    fun sendDiffusion(objDiffusion: FMyClientSelected, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.sendDiffusion(objDiffusion, location)) {
                is MDataResult.Success -> _sendDiffusion.setValue(result.data)
                is MDataResult.Failure -> {
                    when (result.e) {
                        is MTokenRemoteException -> mUnAuthorized.setValue("${result.e.message}")
                        else -> _mOnMessageError.setValue("${result.e.message}")
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Unlike the other methods, this one neither touches the loading flag nor inspects the
     * repository's return value. Nothing is published to the screen on success or failure.
     */
    fun sendAction(actionId: Int, customerId: Int, location: Location?){
        viewModelScope.launch {
            actionRepository.sendAction(actionId, customerId, location)
        }
    }

    /**
     * This method must complete successfully before addClient or updateClient can map a position
     * to a source.
     */
    fun getSource() {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getSource()) {
                is MDataListResult.Success -> {
                    // The list is stored before it is published. That way, an observer reacting to
                    // retrieveSource already sees the same list in mListSource when it calls
                    // addClient or updateClient.
                    mListSource = result.data
                    _retrieveSource.setValue(mListSource)
                }
                is MDataListResult.Failure -> {
                    when (result.e) {
                        is MTokenRemoteException -> mUnAuthorized.setValue("${result.e.message}")
                        else -> _mOnMessageError.setValue("${result.e.message}")
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }
}
