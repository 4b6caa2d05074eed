/*
 * Runs login, code generation, code validation and password update through the repository inside
 * viewModelScope, and reports each outcome through single-live events. Every method raises the
 * inherited loading flag before launching and lowers it once the result is handled. The first
 * three calls signal success by setting operationCompleted to true, while updatePassword forwards
 * the returned string on updatePasswordComplete. Every failure posts its exception message on
 * onError.
 */
package com.galnolia.modules.authentication.ui.viewmodel

import android.location.Location

import androidx.lifecycle.viewModelScope

import com.ixtevo.v1.mcore.core.logging.MGlobalLog
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.viewmodel.MSingleLiveEvent
import com.ixtevo.v1.mcore.data.viewmodel.MViewModel
import com.galnolia.common.data.authentication.LDAuthenticationRepository

import kotlinx.coroutines.launch

class LDLoginViewModel(private val repository: LDAuthenticationRepository) :

MViewModel() {


  /**
   * login, generateCode and sendCode all set this event, so an observer must know from its own
   * context which call succeeded.
   */
  val operationCompleted = MSingleLiveEvent<Boolean>()
  val onError = MSingleLiveEvent<String>()
  val updatePasswordComplete: MSingleLiveEvent<String> = MSingleLiveEvent<String>()

  fun login(dni: String, password: String, deviceId: String, location: Location?) {
    // The flag is raised before the coroutine starts, so the view shows loading at once rather
    // than after dispatch.
    _mIsViewLoading.value = true
    viewModelScope.launch {
      val operation = repository.getAccessToken(dni, password, deviceId, location)
      when (operation) {
        is MDataResult.Success -> {
          operationCompleted.value = true
        }

        is MDataResult.Failure -> {
          // Only login logs the failure before passing it on.
          MGlobalLog.getInstance().e(operation.e.toString())
          // When the exception has no message, toString yields the text null, which is still sent.
          onError.value = operation.e.message.toString()
        }
      }
      _mIsViewLoading.value = false
    }
  }

  fun generateCode(dni: String, location: Location?) {
    _mIsViewLoading.value = true
    viewModelScope.launch {
      val operation = repository.generateCode(dni, location)
      when (operation) {
        is MDataResult.Success -> {
          operationCompleted.value = true
        }

        is MDataResult.Failure -> {
          onError.value = operation.e.message.toString()
        }
      }
      _mIsViewLoading.value = false
    }
  }

  fun sendCode(code: String, dni: String, location: Location?) {

    _mIsViewLoading.value = true
    viewModelScope.launch {
      val operation = repository.validateCode(dni, code, location)
      when (operation) {
        is MDataResult.Success -> {
          operationCompleted.value = true
        }

        is MDataResult.Failure -> {
          onError.value = operation.e.message.toString()
        }
      }
      _mIsViewLoading.value = false
    }

  }

  fun updatePassword(dni: String, code: String, password: String, location: Location?) {
    _mIsViewLoading.value = true
    viewModelScope.launch {
      val operation = repository.updatePassword(dni, code, password, location)
      when (operation) {
        is MDataResult.Success -> {
          updatePasswordComplete.value = operation.data
        }

        is MDataResult.Failure -> {
          onError.value = operation.e.message.toString()
        }
      }
      _mIsViewLoading.value = false
    }
  }
}
