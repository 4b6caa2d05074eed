/*
 * Creates LDNewExternalViewModel with the given repository and rejects any other requested class
 * by throwing IllegalArgumentException.
 */
package com.galnolia.modules.news.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galnolia.common.data.new_.LDNewExternalRepository

class LDNewExternalModelFactory(
    private val repository: LDNewExternalRepository
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of the view model. The cast to T is unchecked,
        // so its warning is suppressed.
        if (modelClass.isAssignableFrom(LDNewExternalViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LDNewExternalViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
