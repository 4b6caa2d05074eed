/*
 * Builds LDLoginViewModel instances for a ViewModelProvider, passing each one the authentication
 * repository this factory was given.
 */
package com.galnolia.modules.authentication.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.galnolia.common.data.authentication.LDAuthenticationRepository

class LDLoginModelFactory(private val repository: LDAuthenticationRepository) :

ViewModelProvider.Factory {

  override fun <T : ViewModel?> create(modelClass: Class<T>): T {
    // isAssignableFrom also accepts a request for a supertype of LDLoginViewModel, and any other
    // class falls through to the exception.
    if (modelClass.isAssignableFrom(LDLoginViewModel::class.java)) {
      @Suppress("UNCHECKED_CAST")
      return LDLoginViewModel(repository) as T
    }
    throw IllegalArgumentException("Unknown ViewModel class")
  }
}
