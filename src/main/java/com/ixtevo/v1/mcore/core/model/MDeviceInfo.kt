/*
 * Plain record of device, locale and package details.
 */
package com.ixtevo.v1.mcore.core.model

data class MDeviceInfo(
    val device: String,
    val model: String,
    val brand: String,
    val country: String,
    val locale: String,
    val packageName: String
)
