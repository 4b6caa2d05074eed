/*
 * Builds the quotation view model for a ViewModelProvider, passing it the quotation repository and
 * the optional client repository held by the factory.
 */
package com.galnolia.modules.quotation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.galnolia.common.data.client.LDClientRepository
import com.galnolia.common.data.quotation.LDQuotationRepository

class LDQuotationModelFactory(
    private val repository: LDQuotationRepository,
    var repositoryClient: LDClientRepository? = null
) : ViewModelProvider.Factory {
    /**
     * Because repositoryClient is a var, its value at the time create runs is what the view model
     * receives.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, and any other class
        // ends in the exception below.
        if (modelClass.isAssignableFrom(LDQuotationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LDQuotationViewModel(repository, repositoryClient) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
