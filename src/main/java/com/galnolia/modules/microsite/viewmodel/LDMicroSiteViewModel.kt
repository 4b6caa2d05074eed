/*
 * Loads, creates or updates a micro site through the repository and feeds cascading location
 * drop-downs (country, department, province, district) plus a country code list. Each remote call
 * runs in viewModelScope and publishes its result on a single-live-event stream. Token failures go
 * to mUnAuthorized and other failures to _mOnMessageError. Most calls also raise and clear the
 * inherited loading flag. The selection setters reset every lower level to -1 and then request
 * that level's children, so each list must already be loaded before a position in it is set.
 */
package com.galnolia.modules.microsite.viewmodel

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.ixtevo.v1.mcore.data.MLocalRepository
import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.viewmodel.MSingleLiveEvent
import com.ixtevo.v1.mcore.data.viewmodel.MViewModel
import com.ixtevo.v1.mcore.domain.FAdviser
import com.galnolia.common.data.enums.LDLocationEnum
import com.galnolia.common.data.microsite.LDCountryCode
import com.galnolia.common.data.microsite.LDLocation
import com.galnolia.common.data.microsite.LDMicroSite
import com.galnolia.common.data.microsite.LDMicroSiteRepository
import com.galnolia.common.data.microsite.LDMicroSiteRequest
import com.galnolia.common.data.microsite.LDMicroSiteUtil
import kotlinx.coroutines.launch

class LDMicroSiteViewModel(
    private val repository: LDMicroSiteRepository,
    private val localRepository: MLocalRepository
) : MViewModel() {

    /**
     * Last micro site fetched by getMicroSite; it is also the value sent on retrieveMicroSite.
     */
    var mMicroSite: LDMicroSite? = null
    /**
     * Last utility data fetched by getUtils; it is also the value sent on retrieveUtils.
     */
    var mUtilsMicroSite: LDMicroSiteUtil? = null
    private val _retrieveMicroSite = MSingleLiveEvent<LDMicroSite>()
    val retrieveMicroSite: MSingleLiveEvent<LDMicroSite>
        get() = _retrieveMicroSite
    private val _retrieveUtils = MSingleLiveEvent<LDMicroSiteUtil>()
    val retrieveUtils: MSingleLiveEvent<LDMicroSiteUtil>
        get() = _retrieveUtils
    /**
     * Carries the String returned by either a create or an update, so observers get the same
     * signal for both paths.
     */
    private val _saveMicroSite = MSingleLiveEvent<String>()
    val saveMicroSite: MSingleLiveEvent<String>
        get() = _saveMicroSite

    //Variable to load drop down
    var mListCountry: List<LDLocation> = listOf()
    var mListDepartment: List<LDLocation> = listOf()
    var mListProvince: List<LDLocation> = listOf()
    var mListDistrict: List<LDLocation> = listOf()
    var mListCountryCode: List<LDCountryCode> = listOf()
    /**
     * -1 means nothing is selected at this level; each setter resets the levels below its own to
     * -1.
     */
    var mCountryPosition = -1
    var mDepartmentPosition = -1
    var mProvincePosition = -1
    var mDistrictPosition = -1

    var isCountryFirst = true
    var isDepartmentFirst = true
    var isProvinceFirst = true
    var isDistrictFirst = true


    private val _retrieveCountry = MSingleLiveEvent<List<LDLocation>>()
    val retrieveCountry: MSingleLiveEvent<List<LDLocation>>
        get() = _retrieveCountry
    private val _retrieveDepartment = MSingleLiveEvent<List<LDLocation>>()
    val retrieveDepartment: MSingleLiveEvent<List<LDLocation>>
        get() = _retrieveDepartment
    private val _retrieveProvince = MSingleLiveEvent<List<LDLocation>>()
    val retrieveProvince: MSingleLiveEvent<List<LDLocation>>
        get() = _retrieveProvince
    private val _retrieveDistrict = MSingleLiveEvent<List<LDLocation>>()
    val retrieveDistrict: MSingleLiveEvent<List<LDLocation>>
        get() = _retrieveDistrict
    private val _retrieveCountryCode = MSingleLiveEvent<List<LDCountryCode>>()
    val retrieveCountryCode: MSingleLiveEvent<List<LDCountryCode>>
        get() = _retrieveCountryCode

    fun getUserData(): FAdviser? = localRepository.session()

    /**
     * On success, getUtils is started before the micro site is stored and published. getUtils runs
     * in its own coroutine, so its result arrives separately on retrieveUtils and its loading
     * toggle overlaps this one.
     */
    fun getMicroSite(location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getMicroSide(location)) {
                is MDataResult.Success -> {
                    getUtils()
                    mMicroSite = result.data as LDMicroSite
                    _retrieveMicroSite.setValue(mMicroSite)
                }
                is MDataResult.Failure -> {
                    // A token exception is routed to mUnAuthorized so the screen can treat it
                    // apart from an ordinary error message.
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
     * Unlike the other calls, this one checks no exception type: every failure, token ones
     * included, goes to _mOnMessageError.
     */
    fun getUtils() {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getDataUtilsMicroSide()) {
                is MDataResult.Success -> {
                    mUtilsMicroSite = result.data as LDMicroSiteUtil
                    _retrieveUtils.setValue(mUtilsMicroSite)
                }
                is MDataResult.Failure -> {
                    _mOnMessageError.value = result.e.message.toString()
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Chooses update only when info is non-null and isValidate() returns true; a null or invalid
     * info leads to create. Because plain let is used rather than ?.let, the block also runs for
     * null, which the null check inside handles.
     */
    fun saveDataMicroSide(info: LDMicroSite?, requestUpdate: LDMicroSiteRequest, location: Location?){
        info.let {
            if(it!=null && it.isValidate()){
                updateMicroSite(requestUpdate, location)
            }else{
                createMicroSite(requestUpdate, location)
            }
        }
    }

    /**
     * Same flow as updateMicroSite except for the repository call; the returned String is
     * published on saveMicroSite.
     */
    private fun createMicroSite(requestUpdate: LDMicroSiteRequest, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.createMicroSide(requestUpdate, location)) {
                is MDataResult.Success -> {
                    _saveMicroSite.setValue(result.data as String)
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

    private fun updateMicroSite(requestUpdate: LDMicroSiteRequest, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.updateMicroSide(requestUpdate, location)) {
                is MDataResult.Success -> {
                    _saveMicroSite.setValue(result.data as String)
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
     * The type argument picks which list field and which stream receive the result; parent is the
     * idLocation of the selected item one level up. A type matching none of the four enum types
     * drops the data without any event, but the loading flag is still cleared.
     */
    fun getLocation(type: Int, parent: Int) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getLocation(type, parent)) {
                is MDataListResult.Success -> {
                    // Example: type DEPARTMENT.type stores the data in mListDepartment and emits
                    // it on retrieveDepartment, leaving the other lists unchanged.
                    when (type) {
                        LDLocationEnum.COUNTRY.type -> {
                            mListCountry = result.data as List<LDLocation>
                            _retrieveCountry.setValue(mListCountry)
                        }

                        LDLocationEnum.DEPARTMENT.type -> {
                            mListDepartment = result.data as List<LDLocation>
                            _retrieveDepartment.setValue(mListDepartment)
                        }

                        LDLocationEnum.PROVINCE.type -> {
                            mListProvince = result.data as List<LDLocation>
                            _retrieveProvince.setValue(mListProvince)
                        }

                        LDLocationEnum.DISTRICT.type -> {
                            mListDistrict = result.data as List<LDLocation>
                            _retrieveDistrict.setValue(mListDistrict)
                        }
                    }
                }
                is MDataListResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        mUnAuthorized.value = result.e.message.toString()
                    } else {
                        _mOnMessageError.value = result.e.message.toString()
                    }
                }
            }
            // Reached after both success and failure, so the loading flag is cleared either way.
            _mIsViewLoading.value = false
        }
    }

    /**
     * Ignoring an unchanged position avoids a refetch when the same selection is reported again.
     * Example: moving from country 0 to 2 sets the department, province and district positions to
     * -1, then fetches departments with mListCountry[2].idLocation. The position must be a valid
     * index of mListCountry.
     */
    fun setCountryPosition(position: Int) {
        if (mCountryPosition != position) {
            mCountryPosition = position
            mDepartmentPosition = -1
            mProvincePosition = -1
            mDistrictPosition = -1
            getLocation(LDLocationEnum.DEPARTMENT.type, mListCountry[mCountryPosition].idLocation)
        }
    }

    /**
     * Same pattern one level down: it clears province and district and loads provinces for the
     * chosen department. The position must index mListDepartment.
     */
    fun setDepartmentPosition(position: Int) {
        if (mDepartmentPosition != position) {
            mDepartmentPosition = position
            mProvincePosition = -1
            mDistrictPosition = -1
            getLocation(LDLocationEnum.PROVINCE.type, mListDepartment[mDepartmentPosition].idLocation)
        }
    }

    /**
     * Clears only the district and loads districts for the chosen province. The position must
     * index mListProvince.
     */
    fun setProvincePosition(position: Int) {
        if (mProvincePosition != position) {
            mProvincePosition = position
            mDistrictPosition = -1
            getLocation(LDLocationEnum.DISTRICT.type, mListProvince[mProvincePosition].idLocation)
        }
    }

    /**
     * District is the last level, so only the position is stored and nothing is fetched.
     */
    fun setDistrictPosition(position: Int) {
        if (mDistrictPosition != position) {
            mDistrictPosition = position
        }
    }

    /**
     * This call does not touch the loading flag, so it can run beside the other requests without
     * changing the spinner state they control.
     */
    fun getCountryCode(){
        viewModelScope.launch {
            when(val result = repository.getCountryCode()){
                is MDataListResult.Success -> {
                    mListCountryCode = result.data as List<LDCountryCode>
                    _retrieveCountryCode.setValue(mListCountryCode)
                }
                is MDataListResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        mUnAuthorized.value = result.e.message.toString()
                    } else {
                        _mOnMessageError.value = result.e.message.toString()
                    }
                }
            }
        }
    }
}
