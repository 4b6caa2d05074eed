/*
 * Loads three kinds of home screen data: the news list, the user's adviser progress and the
 * micro-site progress entries. Each is fetched from a repository inside viewModelScope and
 * published through a single-shot live event that the view observes. Failures become messages on
 * the inherited error field. The news and user-progress calls raise the inherited loading flag
 * before they launch and clear it once the result has been handled. The micro-site call leaves
 * that flag unchanged.
 */
package com.galnolia.modules.home.viewmodel

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.viewmodel.MSingleLiveEvent
import com.ixtevo.v1.mcore.data.viewmodel.MViewModel
import com.ixtevo.v1.mcore.domain.FNew
import com.galnolia.common.data.home.FAdviserProgress
import com.galnolia.common.data.home.FLogProgress
import com.galnolia.common.data.home.LDHomeRepository
import com.galnolia.common.data.new_.LDNewRepository
import kotlinx.coroutines.launch

class LDHomeViewModel constructor(
    private val repository: LDHomeRepository,
    private val repositoryNew: LDNewRepository
) : MViewModel() {

    private val _newList = MSingleLiveEvent<List<FNew>>()
    val newList = _newList

    private val _retrieveProgress = MSingleLiveEvent<FAdviserProgress>()
    val retrieveProgress = _retrieveProgress

    private val _retrieveMicroSite = MSingleLiveEvent<List<FLogProgress>>()
    val retrieveMicroSite = _retrieveMicroSite



    /**
     * When no category is given, -1 is passed to the repository as it stands, and location may be
     * null.
     */
    fun retrieveNew(idCategory: Int = -1, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repositoryNew.getNews(idCategory, location)) {
                is MDataListResult.Success -> _newList.value = result.data
                is MDataListResult.Failure -> _mOnMessageError.value = result.e.message
             }
            // This line runs after either branch, so the loading flag is cleared on failure as
            // well as on success.
            _mIsViewLoading.value = false
        }
    }

    fun getProgressUser(location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getProgressUser(location)) {
                is MDataResult.Success -> _retrieveProgress.value = result.data
                is MDataResult.Failure -> {
                    // A token exception is sent to mUnAuthorized instead of the error message, so
                    // the view can react to it apart from ordinary errors.
                    if (result.e is MTokenRemoteException) mUnAuthorized.value =
                        result.e.message.toString()
                    else _mOnMessageError.value = result.e.message.toString()
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * A failure here is only reported as an error message, even when it is a token exception, and
     * no loading state is shown during the call.
     */
    fun getProgressMicroSite(location: Location?) {
        viewModelScope.launch {
            when (val result = repository.getProgressMicroSite(location)) {
                is MDataListResult.Success -> _retrieveMicroSite.value = result.data
                is MDataListResult.Failure -> _mOnMessageError.value = result.e.message.toString()
            }
        }
    }

}
