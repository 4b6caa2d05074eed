/*
 * Builds LDNewsViewModel instances for a ViewModelProvider, handing each one the repository given
 * to this factory; any other ViewModel class requested throws IllegalArgumentException.
 */
package com.galnolia.modules.news.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.galnolia.common.data.new_.LDNewRepository

class LDNewsModelFactory(
    private val repository: LDNewRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(LDNewsViewModel::class.java)) {
            LDNewsViewModel(repository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
