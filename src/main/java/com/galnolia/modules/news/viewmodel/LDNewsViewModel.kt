/*
 * Loads news categories, news lists, single news details and likes from the repository in
 * viewModelScope coroutines, and publishes each outcome through LiveData fields the view observes.
 * Each public call sets the loading flag to true before launching, and sets it back to false once
 * the result is handled. Failures are routed the same way everywhere: an MTokenRemoteException
 * message goes to mUnAuthorized and any other message goes to _mOnMessageError. retrieveNew
 * remembers the last category so reloadNew can repeat it, and it keeps its job so that a newer
 * request cancels an older one.
 */
package com.galnolia.modules.news.viewmodel

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.viewmodel.MSingleLiveEvent
import com.ixtevo.v1.mcore.data.viewmodel.MViewModel
import com.ixtevo.v1.mcore.domain.FNew
import com.ixtevo.v1.mcore.domain.FNewCategory
import com.galnolia.common.data.new_.LDNewRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LDNewsViewModel(
    private val repository: LDNewRepository
) : MViewModel() {

    /**
     * Last category passed to retrieveNew; it stays null until the first such call, and reloadNew
     * does nothing while it is null.
     */
    private var idCategorySelected:Int? = null
    /**
     * Handle to the current news-list request, kept so the next retrieveNew call can cancel it
     * before starting another.
     */
    private var newsJob: Job? = null

    private val _categoryList: MutableLiveData<List<FNewCategory>> = MutableLiveData()
    val categoryList: LiveData<List<FNewCategory>> get() = _categoryList

    private val _newList: MSingleLiveEvent<List<FNew>> = MSingleLiveEvent()
    val newList: MSingleLiveEvent<List<FNew>> get() = _newList

    private val _newDetail: MSingleLiveEvent<FNew> = MSingleLiveEvent()
    val newDetail: MSingleLiveEvent<FNew> get() = _newDetail

    private val _sentLikeNew: MSingleLiveEvent<String> = MSingleLiveEvent()
    val sentLikeNew: MSingleLiveEvent<String> get() = _sentLikeNew

    private var listCategory: List<FNewCategory> = listOf()

    /**
     * Repeats the last list request with a fresh location; for example, after retrieveNew(3, a),
     * calling reloadNew(b) runs retrieveNew(3, b).
     */
    fun reloadNew(location:Location?) {
        val idCategory = idCategorySelected
        if (idCategory != null) {
            retrieveNew(idCategory,location)
        }
    }

    fun retrieveCategories(location:Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getCategories(location)) {
                is MDataListResult.Success -> {
                    listCategory = result.data
                    _categoryList.value = result.data
                }
                is MDataListResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        // The Kotlin toString() on a nullable message turns a null message into
                        // the text "null" instead of throwing.
                        mUnAuthorized.value = result.e.message.toString()
                    } else {
                        _mOnMessageError.value = result.e.message.toString()
                    }
                }
            }
            // Runs after either branch, so the loading flag is cleared on success and on failure
            // alike.
            _mIsViewLoading.value = false
        }
    }

    fun retrieveNew(idCategory:Int, location: Location?) {
        _mIsViewLoading.value = true
        idCategorySelected = idCategory
        // Cancelling the previous job stops a slow earlier response, possibly for another
        // category, from overwriting the newer list.
        newsJob?.cancel()
        newsJob = viewModelScope.launch {
            val result = repository.getNews(idCategory,location)
            // If this job was cancelled while getNews ran, it returns without publishing anything
            // or clearing the loading flag, which leaves that flag to whichever request replaced
            // it.
            if (!isActive) return@launch
            when (result) {
                is MDataListResult.Success -> {
                    _newList.value = result.data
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

    fun retrieveNewDetail(idNew:Int, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            // Unlike retrieveNew, this call is not cancelled by later calls, so two detail
            // requests can both publish, in whatever order they finish.
            when (val result = repository.getNewDetail(idNew,location)) {
                is MDataResult.Success -> {
                    val fNew = result.data
                    _newDetail.value = fNew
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

    fun sendLike(idNew:Int) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.sendLike(idNew)) {
                is MDataResult.Success -> {
                    // Publishes the String that the repository returns for the like.
                    _sentLikeNew.value = result.data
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
