/*
 * Loads marketing categories and items from the repository and publishes each result through
 * one-shot live events, alongside the loading and error events inherited from the base view model.
 * Categories must load first: a fixed first entry is prepended, and the position the user picks
 * indexes that stored list to choose the category id whose items are fetched. Each request sets
 * the loading flag, launches a coroutine in the view model scope, routes the success or failure,
 * and then clears the flag. Item requests are tracked so that a newer category selection cancels
 * the older one.
 */
package com.galnolia.modules.marketing.viewmodel

import android.location.Location

import androidx.lifecycle.viewModelScope

import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.viewmodel.MSingleLiveEvent
import com.ixtevo.v1.mcore.data.viewmodel.MViewModel
import com.galnolia.common.data.marketing.LDMarketing
import com.galnolia.common.data.marketing.LDMarketingCategory
import com.galnolia.common.data.marketing.LDMarketingRepository
import com.galnolia.common.data.microsite.LDMicroSiteDoc

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LDMarketingViewModel(private val repository: LDMarketingRepository) : MViewModel() {

    private val _categoryList = MSingleLiveEvent<List<LDMarketingCategory>>()
    val categoryList = _categoryList

    private val _marketingList = MSingleLiveEvent<List<LDMarketing>?>()
    val marketingList = _marketingList

    private val _marketingDetail = MSingleLiveEvent<LDMarketing>()
    val marketingDetail = _marketingDetail

    private val _sentShared = MSingleLiveEvent<String>()
    val sentShared = _sentShared

    private val _linkDownloader = MSingleLiveEvent<LDMicroSiteDoc>()
    val linkDownloader = _linkDownloader

    private val _retrieveLinkShare = MSingleLiveEvent<LDMicroSiteDoc>()
    val retrieveLinkShare = _retrieveLinkShare

    /**
     * Holds the categories in the same order as published to categoryList, so a UI position maps
     * directly to an index here; filterCategory and reloadMarketing need a loaded list and an
     * in-range position, or the index lookup throws.
     */
    private var listCategory: MutableList<LDMarketingCategory> = mutableListOf()
    /**
     * Stays null until filterCategory first runs, so reloadMarketing does nothing before a
     * category has been chosen.
     */
    private var idCategoryPosition: Int? = null
    /**
     * Keeps only the most recent item request so the next one can cancel it.
     */
    private var marketingJob: Job? = null
    /*** Reload Marketing List **/
    fun reloadMarketing(location: Location?) {
        idCategoryPosition?.let {
            val idCategory = listCategory[it].id
            retrieveMarketing(idCategory, location)
        }
    }

    /*** Filter Marketing By Category **/
    fun filterCategory(position: Int, location: Location?) {
        // Picking the same position again is ignored, e.g. selecting position 2 twice fetches only
        // once; on a change, the list is emptied first so stale items disappear while loading.
        if (idCategoryPosition == null || idCategoryPosition != position) {
            idCategoryPosition = position
            _marketingList.value = emptyList()
            val idCategory = listCategory[position].id
            retrieveMarketing(idCategory, location)
        }
    }

    /*** Retrieve Marketing Categories **/
    fun retrieveCategories(location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getCategories(location)) {
                is MDataListResult.Success -> {
                    listCategory.clear()
                    // This entry sits at position 0 with id -1, so selecting it sends -1 to
                    // getMarketing.
                    listCategory.add(LDMarketingCategory(-1, "Todas", 0))
                    listCategory.addAll(result.data)
                    _categoryList.value = listCategory
                }
                is MDataListResult.Failure -> {
                    // Only category loading routes token failures to mUnAuthorized; the other
                    // requests report every failure as a plain error message.
                    when (result.e) {
                        is MTokenRemoteException -> mUnAuthorized.value = result.e.message.toString()
                        else -> _mOnMessageError.value = result.e.message.toString()
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }
    /*** Retrieve Marketing By Category **/
    private fun retrieveMarketing(idCategory: Int, location: Location?) {
        // If the user switches from category 1 to category 3 quickly, the first job is cancelled
        // and only category 3's items reach marketingList.
        marketingJob?.cancel()
        _mIsViewLoading.value = true
        marketingJob = viewModelScope.launch {
            val result = repository.getMarketing(idCategory, location)
            // A cancelled job returns without touching any event, including the loading flag,
            // because the newer request has already set that flag and will clear it.
            if (!isActive) return@launch
            when (result) {
                is MDataListResult.Success -> _marketingList.value = result.data
                is MDataListResult.Failure -> {
                    _mOnMessageError.value = result.e.message
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /*** Retrieve Marketing Detail **/
    fun retrieveMarketingDetail(idMarketing: Int, location: Location?) {
        // Unlike item requests, these calls are not cancelled, so overlapping calls each publish,
        // and the first to finish clears the shared loading flag.
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val detailMarketing = repository.getMarketingDetail(idMarketing, location)) {
                is MDataResult.Success -> _marketingDetail.value = detailMarketing.data
                is MDataResult.Failure -> {
                    _mOnMessageError.value = detailMarketing.e.message
                }
            }
            _mIsViewLoading.value = false
        }
    }
    /*** Marketing Share **/
    fun setMarketingShare(idAdviser: Int, idMarketing: Int, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            // On success, the string returned by the repository goes to sentShared.
            when (val marketingShare = repository.setMarketingShare(idAdviser, idMarketing, location)) {
                is MDataResult.Success -> _sentShared.value = marketingShare.data
                is MDataResult.Failure -> {
                    _mOnMessageError.value = marketingShare.e.message
                }
            }
            _mIsViewLoading.value = false
        }
    }
    /*** Marketing Download **/
    fun getMarketingDownload(idMarketing: Int, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            // Download and share-link results are the same type but use separate events, so the
            // screen can tell which action finished.
            when (val detailMarketing = repository.getMarketingDownload(idMarketing, location)) {
                is MDataResult.Success -> _linkDownloader.value = detailMarketing.data
                is MDataResult.Failure -> {
                    _mOnMessageError.value = detailMarketing.e.message
                }
            }
            _mIsViewLoading.value = false
        }
    }
    /*** Marketing Link Share **/
    fun getLinkShare(idMarketing: Int, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getLinkShare(idMarketing, location)) {
                is MDataResult.Success -> _retrieveLinkShare.value = result.data
                is MDataResult.Failure -> {
                    _mOnMessageError.value = result.e.message
                }
            }
            _mIsViewLoading.value = false
        }
    }
}
