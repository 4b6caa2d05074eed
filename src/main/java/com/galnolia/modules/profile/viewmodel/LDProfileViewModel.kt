/*
 * Runs the profile screen's logout, password change and photo upload by launching each repository
 * call in viewModelScope and turning its MDataResult into one-shot events for the view. Success
 * publishes the payload on an event for that action. An MTokenRemoteException goes to
 * mUnAuthorized, except in logout, where it counts as a completed logout. Other failures go to a
 * message event. Password changes use the shared _mIsViewLoading flag, while photo uploads use
 * their own loading and error events, so the two are reported separately. Session data is read
 * again from the local repository on each access of userData.
 */
package com.galnolia.modules.profile.viewmodel

import android.location.Location

import androidx.lifecycle.viewModelScope

import com.ixtevo.v1.mcore.data.MLocalRepository
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.viewmodel.MSingleLiveEvent
import com.ixtevo.v1.mcore.data.viewmodel.MViewModel
import com.ixtevo.v1.mcore.domain.FAdviser
import com.galnolia.common.data.profile.LDProfileRepository

import java.io.File

import kotlinx.coroutines.launch

class LDProfileViewModel(
    private val repository: LDProfileRepository,
    private val localRepository: MLocalRepository
) : MViewModel() {

    val logoutCompleted = MSingleLiveEvent<Boolean>()
    val updatePasswordCompleted = MSingleLiveEvent<String>()

    private val _updatePhoto = MSingleLiveEvent<String>()
    val updatePhoto: MSingleLiveEvent<String>
        get() = _updatePhoto

    private val _isLoadingPhoto = MSingleLiveEvent<Boolean>()
    val isLoadingPhoto: MSingleLiveEvent<Boolean>
        get() = _isLoadingPhoto

    private val _errorPhoto = MSingleLiveEvent<String>()
    val errorPhoto: MSingleLiveEvent<String>
        get() = _errorPhoto

    val userData: FAdviser
        get() = localRepository.session()

    fun logout() {
        viewModelScope.launch {
            val result = repository.logout()
            when (result) {
                is MDataResult.Success -> {
                    logoutCompleted.value = true
                }

                is MDataResult.Failure -> {
                    // An expired or invalid token is treated as a finished logout, so the view
                    // proceeds as if the server call had succeeded.
                    when (result.e) {
                        is MTokenRemoteException -> logoutCompleted.value = true
                        else -> {
                            _mOnMessageError.value = result.e.message.toString()
                        }

                    }
                }
            }
        }
    }

    fun updatePassword(oldPassword: String, newPassword: String, location: Location?) {
        // Raised on the calling thread before the repository call starts, and cleared at the end
        // of the coroutine whatever the result.
        _mIsViewLoading.value = true
        viewModelScope.launch {
            val result = repository.updatePassword(oldPassword, newPassword, location)
            when (result) {
                is MDataResult.Success -> {
                    updatePasswordCompleted.value = result.data
                }

                is MDataResult.Failure -> {
                    when (result.e) {
                        is MTokenRemoteException -> {
                            mUnAuthorized.value = result.e.message.toString()
                        }

                        else -> {
                            _mOnMessageError.value = result.e.message.toString()
                        }
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    fun updatePhoto(file: File, location: Location?) {
        _isLoadingPhoto.value = true
        viewModelScope.launch {
            val result = repository.updatePhoto(file, location)
            when (result) {
                is MDataResult.Success -> {
                    _updatePhoto.value = result.data
                }

                is MDataResult.Failure -> {
                    when (result.e) {
                        is MTokenRemoteException -> {
                            mUnAuthorized.value = result.e.message.toString()
                        }

                        else -> {
                            // Photo failures that are not token errors use _errorPhoto instead of
                            // the shared message event, keeping them apart from password and
                            // logout errors.
                            _errorPhoto.value = result.e.message.toString()
                        }
                    }
                }
            }
            // Runs after every branch of the when, so the photo loading flag is cleared on success
            // and on each kind of failure.
            _isLoadingPhoto.value = false
        }
    }
}
