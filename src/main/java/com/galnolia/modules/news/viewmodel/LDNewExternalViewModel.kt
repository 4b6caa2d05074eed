/*
 * Loads news categories, news lists, news details and likes from LDNewExternalRepository in
 * viewModelScope and publishes the results through LiveData. Categories go to a MutableLiveData,
 * and the other results go to MSingleLiveEvent fields. Each call sets the inherited loading flag
 * to true before it launches and back to false once the repository answers. Failures are sent to
 * the inherited error message. retrieveNew remembers the chosen category so reloadNew can repeat
 * it, and it cancels any earlier news request so only the latest request can publish.
 */
package com.galnolia.modules.news.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.viewmodel.MSingleLiveEvent
import com.ixtevo.v1.mcore.data.viewmodel.MViewModel
import com.ixtevo.v1.mcore.domain.FNew
import com.ixtevo.v1.mcore.domain.FNewCategory
import com.galnolia.common.data.new_.LDNewExternalRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LDNewExternalViewModel(
    private val repository: LDNewExternalRepository) : MViewModel() {

    private var listCategory = listOf<FNewCategory>()
    /**
     * Stays null until the first retrieveNew, and reloadNew does nothing while it is null.
     */
    private var idCategorySelected: Int? = null
    /**
     * Holds the running news request so the next retrieveNew can cancel it.
     */
    private var newsJob: Job? = null
    private val _categoryList = MutableLiveData<List<FNewCategory>>()
    val categoryList: LiveData<List<FNewCategory>> = _categoryList
    private val _newList = MSingleLiveEvent<List<FNew>>()
    val newList: MSingleLiveEvent<List<FNew>> = _newList
    private val _newDetail = MSingleLiveEvent<FNew>()
    val newDetail: MSingleLiveEvent<FNew> = _newDetail
    private val _sentLikeNew = MSingleLiveEvent<String>()
    val sentLikeNew: MSingleLiveEvent<String> = _sentLikeNew

    fun reloadNew(location: Location?) {
        idCategorySelected?.let {
            retrieveNew(it, location)
        }
    }

    fun retrieveCategories(location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getCategories(location)) {
                is MDataListResult.Success -> {
                    listCategory = result.data
                    _categoryList.value = result.data

                }
                is MDataListResult.Failure ->
                    _mOnMessageError.value = result.e.message
            }
            // Runs after both the success and failure branches, so the loading flag clears either
            // way.
            _mIsViewLoading.value = false
        }
    }

    fun retrieveNew(idCategory: Int, location: Location?) {
        _mIsViewLoading.value = true
        // Saved before launching, so reloadNew repeats this category even if the request is later
        // cancelled.
        idCategorySelected = idCategory
        newsJob?.cancel()
        newsJob = viewModelScope.launch {
            val result = repository.getNews(idCategory, location)
            // A newer retrieveNew may cancel this job while it waits. It then returns without
            // publishing, so news from an old category never overwrites the current list. The
            // loading flag is left for the newer job to clear.
            if (!isActive) return@launch
            when (result) {
                is MDataListResult.Success -> _newList.value = result.data
                is MDataListResult.Failure ->
                    _mOnMessageError.value = result.e.message
            }
            _mIsViewLoading.value = false
        }
    }

    fun retrieveNewDetail(idNew: Int, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getNewDetail(idNew, location)) {
                is MDataResult.Success -> {
                    _newDetail.value = result.data
                }
                is MDataResult.Failure ->
                    _mOnMessageError.value = result.e.message
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Publishes the String that the repository returns for a successful like to sentLikeNew.
     */
    fun sendLike(idNew: Int, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.sendLike(idNew, location)) {
                is MDataResult.Success -> {
                    _sentLikeNew.value = result.data
                }
                is MDataResult.Failure ->
                    _mOnMessageError.value = result.e.message
            }
            _mIsViewLoading.value = false
        }
    }
}
