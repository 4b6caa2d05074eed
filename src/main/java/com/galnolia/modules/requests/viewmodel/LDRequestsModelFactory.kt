/*
 * Builds LDRequestsViewModel instances for ViewModelProvider, handing each one the repository
 * given to this factory.
 */
package com.galnolia.modules.requests.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.galnolia.common.data.requests.LDRequestsRepository

/**
 * Factory de [LDRequestsViewModel], encargado de inyectar el [LDRequestsRepository].
 */
class LDRequestsModelFactory(private val repository: LDRequestsRepository): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts LDRequestsViewModel or any of its supertypes, so the unchecked cast below holds;
        // any other class throws.
        if(!modelClass.isAssignableFrom(LDRequestsViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        return LDRequestsViewModel(repository) as T
    }
}
