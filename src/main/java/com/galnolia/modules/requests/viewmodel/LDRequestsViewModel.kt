/*
 * Runs the request operations of LDRequestsRepository in viewModelScope and turns each result into
 * an observable event. Each public method raises the inherited loading flag and awaits one
 * repository call. It then publishes success data to its event, sends token failures to
 * mUnAuthorized and other failures to _mOnMessageError, and lowers the flag.
 */
package com.galnolia.modules.requests.viewmodel

import android.location.Location

import androidx.lifecycle.viewModelScope

import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.viewmodel.MSingleLiveEvent
import com.ixtevo.v1.mcore.data.viewmodel.MViewModel
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.client.FRequest
import com.galnolia.common.data.requests.LDDataParameter
import com.galnolia.common.data.requests.LDRequestsRepository

import kotlinx.coroutines.launch

/**
 * [ViewModel] principal de solicitudes para el usuario (asesor y cliente)
 *
 * @param repository de solicitudes para el usuario (asesor y cliente)
 */
data class LDRequestsViewModel(private val repository: LDRequestsRepository): MViewModel() {

    /**
     * Receives request lists from both getRequestAdviser and getRequestClient, so an observer
     * cannot tell which query filled it and sees whichever finishes last.
     */
    private val _retrieveRequest = MSingleLiveEvent<List<FRequest>>()
    val retrieveRequest: MSingleLiveEvent<List<FRequest>> = _retrieveRequest

    private val _retrieveRequestDetail = MSingleLiveEvent<FRequest>()
    val retrieveRequestDetail: MSingleLiveEvent<FRequest> = _retrieveRequestDetail

    /**
     * Carries the text that sendRequest gets back from the repository on success.
     */
    private val _sentRequestComplete = MSingleLiveEvent<String>()
    val sentRequestComplete: MSingleLiveEvent<String> = _sentRequestComplete

    fun getRequestAdviser(location: Location?) {
        _mIsViewLoading.value = true

        // viewModelScope runs on the main dispatcher, so setting event values inside is allowed,
        // and the call is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val result = repository.getRequestAdviser(location)

            when(result) {
                is MDataListResult.Success -> {
                    _retrieveRequest.value = result.data
                }
                is MDataListResult.Failure -> {
                    // An MTokenRemoteException goes to the unauthorized event instead of the
                    // general error; a null message becomes the text "null" through toString.
                    if (result.e is MTokenRemoteException) {
                        mUnAuthorized.value = result.e.message.toString()
                    } else {
                        _mOnMessageError.value = result.e.message.toString()
                    }
                }
            }

            // Reached after either branch, so both a success and a failure end the loading state.
            _mIsViewLoading.value = false
        }
    }

    /**
     * Same flow as getRequestAdviser, but for the requests of the client identified by clientId.
     */
    fun getRequestClient(clientId: Int, location: Location?) {
        _mIsViewLoading.value = true

        viewModelScope.launch {
            val result = repository.getRequestClient(clientId, location)

            when(result) {
                is MDataListResult.Success -> {
                    _retrieveRequest.value = result.data
                }
                is MDataListResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        mUnAuthorized.value = result.e.message.toString()
                    } else {
                        _mOnMessageError.value = result.e.message.toString()
                    }
                }
            }

            _mIsViewLoading.value = false
        }
    }

    /**
     * Fetches one request by requestId and publishes it to retrieveRequestDetail; errors follow
     * the same split as the list queries.
     */
    fun getDetailRequest(requestId: Int, location: Location?){
        _mIsViewLoading.value = true

        viewModelScope.launch {
            val result = repository.getRequestDetail(requestId, location)

            when(result) {
                is MDataResult.Success -> {
                    _retrieveRequestDetail.value = result.data
                }
                is MDataResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        mUnAuthorized.value = result.e.message.toString()
                    } else {
                        _mOnMessageError.value = result.e.message.toString()
                    }
                }
            }

            _mIsViewLoading.value = false
        }
    }

    /**
     * Submits a request built from the estimate, plan, request type, client and adjunct; on
     * success the repository's text result goes to sentRequestComplete.
     */
    fun sendRequest(
        estimateId: Int,
        planId: Int,
        typeRequest: Int,
        client: FClient,
        adjunct: LDDataParameter,
        location: Location?
    ) {

        _mIsViewLoading.value = true

        viewModelScope.launch {
            val result = repository.sendRequest(estimateId, planId, typeRequest, client, adjunct, location);

            when(result) {
                is MDataResult.Success -> {
                    _sentRequestComplete.value = result.data
                }
                is MDataResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        mUnAuthorized.value = result.e.message.toString()
                    } else {
                        _mOnMessageError.value = result.e.message.toString()
                    }
                }
            }

            _mIsViewLoading.value = false
        }
    }
}
