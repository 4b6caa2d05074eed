/*
 * Builds LDProfileViewModel instances for ViewModelProvider, handing each one the profile
 * repository and the local repository given to this factory.
 */
package com.galnolia.modules.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtevo.v1.mcore.data.MLocalRepository
import com.galnolia.common.data.profile.LDProfileRepository

class LDProfileModelFactory(
    private val repository: LDProfileRepository,
    private val localRepository: MLocalRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a requested supertype of LDProfileViewModel; any other
        // class ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(LDProfileViewModel::class.java)) {
            return LDProfileViewModel(repository, localRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
