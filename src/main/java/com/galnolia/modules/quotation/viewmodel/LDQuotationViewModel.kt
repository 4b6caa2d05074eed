/*
 * Backs the quotation screens by sending each user action to LDQuotationRepository, or for
 * prospect updates to LDClientRepository, and publishing the outcome through single-live events.
 * Every function that reports a result follows the same path. It sets the inherited loading flag,
 * launches a coroutine in viewModelScope and suspends on one repository call. It then posts the
 * Success data to its own event, or sends a Failure to mUnAuthorized (token errors) or
 * _mOnMessageError (anything else), and finally clears loading. The provider and life-coverage
 * searches keep their Job so the view can cancel them. The client read lazily from preferences
 * supplies the id sent when saving a health plan.
 */
package com.galnolia.modules.quotation.viewmodel

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mcore.data.local.MLocalPreferences
import com.ixtevo.v1.mcore.data.remote.exceptions.MCancellationException
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.viewmodel.MSingleLiveEvent
import com.ixtevo.v1.mcore.data.viewmodel.MViewModel
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.client.LDClientRepository
import com.galnolia.common.data.enums.KeyPreferencesEnum
import com.galnolia.common.data.quotation.FComparatorPlan
import com.galnolia.common.data.quotation.FCoveragesLife
import com.galnolia.common.data.quotation.FEstimateDetail
import com.galnolia.common.data.quotation.FLifeCoverageType
import com.galnolia.common.data.quotation.FPLifePlanRequest
import com.galnolia.common.data.quotation.FPlanRequest
import com.galnolia.common.data.quotation.FProduct
import com.galnolia.common.data.quotation.FProvider
import com.galnolia.common.data.quotation.FResultHealthPlan
import com.galnolia.common.data.quotation.FResultLifePlan
import com.galnolia.common.data.quotation.LDQuotationRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * repositoryClient is nullable and mutable, and only onUpdateProspect uses it. That call goes
 * through a safe call, so while it is null a prospect update does nothing and reports nothing.
 */
class LDQuotationViewModel(private val repository: LDQuotationRepository, var repositoryClient: LDClientRepository? = null): MViewModel() {

    //region LOCAL VARIABLES
    private val preferences: MLocalPreferences by lazy {
        // Resolved on first use, which happens through mClient inside saveHealthPlan. The cast
        // throws ClassCastException if the injector returns some other preferences type.
        MDataInjector.providePreferences() as MLocalPreferences
    }

    /**
     * Lazy, so the stored client is read once and cached for the life of this ViewModel. A client
     * saved to preferences afterwards is not seen here. When this is null, saveHealthPlan sends -1
     * as the client id.
     */
    private val mClient: FClient? by lazy {
        preferences.dynamicProperty(KeyPreferencesEnum.DATA_CLIENT.key, FClient::class.java)
    }

    /**
     * Holds only the Job from the latest getProvides call, because each call overwrites it.
     * cancelOperationProvides therefore reaches just the newest search, and an older search still
     * running can still post to retrieveProviders.
     */
    private var searchProvidesJob: Job? = null
    /**
     * Same pattern as searchProvidesJob, but for getCoveragesLife and
     * cancelOperationCoveragesLife.
     */
    private var coveragesLifeJob: Job? = null
    //endregion

    //region EXPOSED VARIABLES VIEWMODEL
    private val _retrieveEstimateDetail: MSingleLiveEvent<List<FEstimateDetail>> = MSingleLiveEvent()
    /**
     * Each public event is the same object as its private backing field, exposed under a second
     * name. Observers and this class share one instance, so every value set here reaches the view.
     */
    val retrieveEstimateDetail: MSingleLiveEvent<List<FEstimateDetail>> = _retrieveEstimateDetail

    private val _retrieveProducts: MSingleLiveEvent<List<FProduct>> = MSingleLiveEvent()
    val retrieveProducts: MSingleLiveEvent<List<FProduct>> = _retrieveProducts

    private val _retrieveProviders: MSingleLiveEvent<List<FProvider>> = MSingleLiveEvent()
    val retrieveProviders: MSingleLiveEvent<List<FProvider>> = _retrieveProviders

    private val _retrieveResult: MSingleLiveEvent<List<FResultHealthPlan>> = MSingleLiveEvent()
    /**
     * Receives the list from searchHealthPlan, while retrieveHealthPlan below carries the single
     * plan from getHealthPlan.
     */
    val retrieveResult: MSingleLiveEvent<List<FResultHealthPlan>> = _retrieveResult

    private val _retrieveHealthPlan: MSingleLiveEvent<FResultHealthPlan> = MSingleLiveEvent()
    val retrieveHealthPlan: MSingleLiveEvent<FResultHealthPlan> = _retrieveHealthPlan

    private val _retrieveComparator: MSingleLiveEvent<FComparatorPlan> = MSingleLiveEvent()
    val retrieveComparator: MSingleLiveEvent<FComparatorPlan> = _retrieveComparator

    private val _saveHealthPlanComplete: MSingleLiveEvent<String> = MSingleLiveEvent()
    /**
     * The save and email events carry whatever String the repository returns as Success data.
     */
    val saveHealthPlanComplete: MSingleLiveEvent<String> = _saveHealthPlanComplete

    private val _sentRequestEmailComplete: MSingleLiveEvent<String> = MSingleLiveEvent()
    val sentRequestEmailComplete: MSingleLiveEvent<String> = _sentRequestEmailComplete

    private val _saveVehicularComplete: MSingleLiveEvent<String> = MSingleLiveEvent()
    val saveVehicularComplete: MSingleLiveEvent<String> = _saveVehicularComplete

    private val _retrieveCoveragesLife: MSingleLiveEvent<List<FCoveragesLife>> = MSingleLiveEvent()
    val retrieveCoveragesLife: MSingleLiveEvent<List<FCoveragesLife>> = _retrieveCoveragesLife

    private val _retrieveResultLife: MSingleLiveEvent<List<FResultLifePlan>> = MSingleLiveEvent()
    val retrieveResultLife: MSingleLiveEvent<List<FResultLifePlan>> = _retrieveResultLife

    private val _saveLifePlanComplete: MSingleLiveEvent<String> = MSingleLiveEvent()
    val saveLifePlanComplete: MSingleLiveEvent<String> = _saveLifePlanComplete

    private val _retrieveLifeCoveragesType: MSingleLiveEvent<List<FLifeCoverageType>> = MSingleLiveEvent()
    val retrieveLifeCoveragesType: MSingleLiveEvent<List<FLifeCoverageType>> = _retrieveLifeCoveragesType
    //endregion

    //region FUNCTIONS
    /**
     * Function to get estimate detail by client id
     */
    fun getEstimates(clientId: Int, location: Location?) {
        // Set before launch so the view shows loading at once. The flag is shared by every
        // function here, so with two requests in flight the first one to finish sets it to false.
        _mIsViewLoading.value = true
        this.viewModelScope.launch {
            val resEstimateDetail = repository.getEstimates(clientId, location)
            // Results are checked only for Success and Failure. Any other result posts nothing,
            // but loading is still cleared.
            if (resEstimateDetail is MDataListResult.Success) {
                //region RETRIEVE
                _retrieveEstimateDetail.value = resEstimateDetail.data
                //endregion
            } else if (resEstimateDetail is MDataListResult.Failure) {
                // Token failures go to mUnAuthorized, and every other exception goes to
                // _mOnMessageError. message.toString() turns a null message into the text "null"
                // rather than skipping the post.
                when (resEstimateDetail.e) {
                    is MTokenRemoteException -> mUnAuthorized.value = resEstimateDetail.e.message.toString()
                    else -> _mOnMessageError.value = resEstimateDetail.e.message.toString()
                }
            }
            // Reached after either branch, so loading is cleared on success and on failure alike.
            _mIsViewLoading.value = false
        }
    }

    /**
     * Function to send request email by requests Id
     */
    fun sendRequestEmail(requestsId: String, location: Location?) {
        _mIsViewLoading.value = true
        this.viewModelScope.launch {
            val resSentRequestEmail = repository.sendRequestEmail(requestsId, location)
            // Uses MDataResult, the single-value result, instead of the list result; the String
            // data is what sentRequestEmailComplete delivers.
            if (resSentRequestEmail is MDataResult.Success) {
                //region RETRIEVE
                _sentRequestEmailComplete.value = resSentRequestEmail.data
                //endregion
            } else if (resSentRequestEmail is MDataResult.Failure){
                when (resSentRequestEmail.e) {
                    is MTokenRemoteException -> mUnAuthorized.value = resSentRequestEmail.e.message.toString()
                    else -> _mOnMessageError.value = resSentRequestEmail.e.message.toString()
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Function to get available products
     */
    fun getProducts(location: Location?) {
        _mIsViewLoading.value = true
        this.viewModelScope.launch {
            val resProducts = repository.getProducts(location)
            if (resProducts is MDataListResult.Success) {
                //region RETRIEVE
                _retrieveProducts.value = resProducts.data
                //endregion
            } else if (resProducts is MDataListResult.Failure){
                when (resProducts.e) {
                    is MTokenRemoteException -> mUnAuthorized.value = resProducts.e.message.toString()
                    else -> _mOnMessageError.value = resProducts.e.message.toString()
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Function to get available providers
     */
    fun getProvides(query: String, location: Location?) {
        _mIsViewLoading.value = true
        // The Job is kept so cancelOperationProvides can stop this search, for example when a new
        // query replaces it.
        searchProvidesJob = this.viewModelScope.launch {
            val resProviders = repository.getProvides(query, location)
            if (resProviders is MDataListResult.Success) {
                //region RETRIEVE
                _retrieveProviders.value = resProviders.data
                //endregion
            } else if (resProviders is MDataListResult.Failure){
                when (resProviders.e) {
                    is MTokenRemoteException -> mUnAuthorized.value = resProviders.e.message.toString()
                    is MCancellationException -> {}
                    else -> {_mOnMessageError.value = resProviders.e.message.toString()}
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Function to cancel providers searches
     */
    fun cancelOperationProvides() {
        // With no search started yet, the Job is null and the safe call skips it. A Job that has
        // already completed is not active and is left alone.
        searchProvidesJob?.also {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    /**
     * Function to update client by id
     */
    fun onUpdateProspect(clientId: Int, name: String, lastName: String, phone: String, email: String,
                         source: Int, sourceName: String, gender: Int, dateBirth: String,
                         location: Location?) {
        // Does not touch the loading flag and discards the repository's result, so success and
        // failure of the update are both invisible to observers here. It runs only when
        // repositoryClient is set.
        this.viewModelScope.launch {
            repositoryClient?.updateClient(clientId, name, lastName, phone, email, source, sourceName, gender, dateBirth, location, true)
        }
    }

    /**
     * Function to search health plans
     */
    fun searchHealthPlan(request: FPlanRequest, location: Location?) {
        _mIsViewLoading.value = true
        this.viewModelScope.launch {
            val resResult = repository.searchHealthPlan(request, location)
            if (resResult is MDataListResult.Success) {
                //region RETRIEVE
                _retrieveResult.value = resResult.data
                //endregion
            } else if (resResult is MDataListResult.Failure){
                when (resResult.e) {
                    is MTokenRemoteException -> mUnAuthorized.value = resResult.e.message.toString()
                    else -> _mOnMessageError.value = resResult.e.message.toString()
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Function to get health plan detail by plan id
     */
    fun getHealthPlan(idPlan: Int, request: FPlanRequest, location: Location?) {
        _mIsViewLoading.value = true
        this.viewModelScope.launch {
            // Sends idPlan together with the original search request and posts one plan to
            // retrieveHealthPlan.
            val resHealthPlan = repository.getHealthPlan(idPlan, request, location)
            if (resHealthPlan is MDataResult.Success) {
                //region RETRIEVE
                _retrieveHealthPlan.value = resHealthPlan.data
                //endregion
            } else if (resHealthPlan is MDataResult.Failure){
                when (resHealthPlan.e) {
                    is MTokenRemoteException -> mUnAuthorized.value = resHealthPlan.e.message.toString()
                    else -> _mOnMessageError.value = resHealthPlan.e.message.toString()
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Function to compare selected plans by plan id
     */
    fun comparePlans(idPlan1: Long, idPlan2: Long, idSupplier: String, location: Location?) {
        _mIsViewLoading.value = true
        this.viewModelScope.launch {
            // toInt() keeps only the low 32 bits of each Long id, so an id above Int.MAX_VALUE
            // changes value. For example, 4294967297L becomes 1 before it reaches the repository.
            val resComparator = repository.comparePlans(idPlan1.toInt(), idPlan2.toInt(), idSupplier, location)
            if (resComparator is MDataResult.Success) {
                //region RETRIEVE
                _retrieveComparator.value = resComparator.data
                //endregion
            } else if (resComparator is MDataResult.Failure){
                when (resComparator.e) {
                    is MTokenRemoteException -> mUnAuthorized.value = resComparator.e.message.toString()
                    else -> _mOnMessageError.value = resComparator.e.message.toString()
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Function to save health plans
     */
    fun saveHealthPlan(request: FPlanRequest, plan: FResultHealthPlan, location: Location?) {
        _mIsViewLoading.value = true
        this.viewModelScope.launch {
            // This is the first use of mClient and triggers the lazy preferences read. With no
            // stored client, -1 is sent as the client id.
            val resSaveHealthPlan = repository.saveHealthPlan(mClient?.id ?: -1, request, plan, location)
            if (resSaveHealthPlan is MDataResult.Success) {
                //region RETRIEVE
                _saveHealthPlanComplete.value = resSaveHealthPlan.data
                //endregion
            } else if (resSaveHealthPlan is MDataResult.Failure){
                when (resSaveHealthPlan.e) {
                    is MTokenRemoteException -> mUnAuthorized.value = resSaveHealthPlan.e.message.toString()
                    else -> _mOnMessageError.value = resSaveHealthPlan.e.message.toString()
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Function to save vehicular request
     */
    fun saveVehicular(dni: String, names: String, lastName: String, email: String, phone: String, brand: String, model: String, year: String, plate: String, value: String, use: Int, location: Location?) {
        _mIsViewLoading.value = true
        this.viewModelScope.launch {
            // Eleven positional arguments, ten of them Strings, are passed straight through. Their
            // order must match the repository's parameter order, because the compiler cannot catch
            // two swapped String arguments.
            val resSaveVehicular = repository.saveVehicular(dni, names, lastName, email, phone, brand, model, year, plate, value, use, location)
            if (resSaveVehicular is MDataResult.Success) {
                //region RETRIEVE
                _saveVehicularComplete.value = resSaveVehicular.data
                //endregion
            } else if (resSaveVehicular is MDataResult.Failure){
                when (resSaveVehicular.e) {
                    is MTokenRemoteException -> mUnAuthorized.value = resSaveVehicular.e.message.toString()
                    else -> _mOnMessageError.value = resSaveVehicular.e.message.toString()
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Function to get life_coverages type
     */
    fun getCoveragesLife(idPlanType: String, years: String, birthDate: String, location: Location?) {
        _mIsViewLoading.value = true
        // Stored so cancelOperationCoveragesLife can stop it. A second call replaces the
        // reference, and only the newer Job can then be cancelled.
        coveragesLifeJob = this.viewModelScope.launch {
            val resCoveragesLife = repository.getCoveragesLife(idPlanType, years, birthDate, location)
            if (resCoveragesLife is MDataListResult.Success) {
                //region RETRIEVE
                _retrieveCoveragesLife.value = resCoveragesLife.data
                //endregion
            } else if (resCoveragesLife is MDataListResult.Failure){
                when (resCoveragesLife.e) {
                    is MTokenRemoteException -> mUnAuthorized.value = resCoveragesLife.e.message.toString()
                    is MCancellationException -> {}
                    else -> _mOnMessageError.value = resCoveragesLife.e.message.toString()
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Function to cancel coverages life searches
     */
    fun cancelOperationCoveragesLife() {
        // Works like cancelOperationProvides: a null or finished Job is skipped, and only an
        // active one is cancelled.
        coveragesLifeJob?.also {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    /**
     * Function to search life_plans
     */
    fun searchLifePlan(clientId: String, idPlanType: String, name: String, lastName: String, gender: String, dni: String, coverage: String, yearsCoverage: String, birthDate: String, location: Location?) {
        _mIsViewLoading.value = true
        this.viewModelScope.launch {
            // clientId is a String here, while getEstimates takes an Int. All ten positional
            // arguments before location are Strings, so a change in order would still compile.
            val resLifePlan = repository.searchLifePlan(clientId, idPlanType, name, lastName, gender, dni, coverage, yearsCoverage, birthDate, location)
            if (resLifePlan is MDataListResult.Success) {
                //region RETRIEVE
                _retrieveResultLife.value = resLifePlan.data
                //endregion
            } else if (resLifePlan is MDataListResult.Failure){
                when (resLifePlan.e) {
                    is MTokenRemoteException -> mUnAuthorized.value = resLifePlan.e.message.toString()
                    else -> _mOnMessageError.value = resLifePlan.e.message.toString()
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Function to save life plans
     */
    fun saveLifePlan(request: FPLifePlanRequest, plan: FResultLifePlan, location: Location?) {
        _mIsViewLoading.value = true
        this.viewModelScope.launch {
            // Unlike saveHealthPlan, this passes no id from mClient; only the request, the plan
            // and location reach the repository.
            val resSaveLifePlan = repository.saveLifePlan(request, plan, location)
            if (resSaveLifePlan is MDataResult.Success) {
                //region RETRIEVE
                _saveLifePlanComplete.value = resSaveLifePlan.data
                //endregion
            } else if (resSaveLifePlan is MDataResult.Failure){
                when (resSaveLifePlan.e) {
                    is MTokenRemoteException -> mUnAuthorized.value = resSaveLifePlan.e.message.toString()
                    else -> _mOnMessageError.value = resSaveLifePlan.e.message.toString()
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Function to get coverages life type detail by plan id
     */
    fun getLifeCoverageType(planId: String, planType: String, coverageType: String, location: Location?) {
        _mIsViewLoading.value = true
        this.viewModelScope.launch {
            // The Job from this launch is not stored, so neither cancel function in this class can
            // stop it.
            val resLifeCoverageType = repository.getLifeCoverageType(planId, planType, coverageType, location)
            if (resLifeCoverageType is MDataListResult.Success) {
                //region RETRIEVE
                _retrieveLifeCoveragesType.value = resLifeCoverageType.data
                //endregion
            } else if (resLifeCoverageType is MDataListResult.Failure){
                when (resLifeCoverageType.e) {
                    is MTokenRemoteException -> mUnAuthorized.value = resLifeCoverageType.e.message.toString()
                    is MCancellationException -> {}
                    else -> _mOnMessageError.value = resLifeCoverageType.e.message.toString()
                }
            }
            _mIsViewLoading.value = false
        }
    }
    //endregion
}
