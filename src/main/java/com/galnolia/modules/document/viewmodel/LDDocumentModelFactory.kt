/*
 * Creates LDDocumentViewModel with the documents repository, which a ViewModelProvider cannot do
 * by itself because that view model has no no-argument constructor.
 */
package com.galnolia.modules.document.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.galnolia.common.data.documents.LDDocumentsRepository

class LDDocumentModelFactory(private val repository: LDDocumentsRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches LDDocumentViewModel or any of its supertypes; any other class throws.
        if (modelClass.isAssignableFrom(LDDocumentViewModel::class.java)) {
            return LDDocumentViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
