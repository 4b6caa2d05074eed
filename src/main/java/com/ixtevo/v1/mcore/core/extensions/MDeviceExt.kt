/*
 * Builds an MDeviceInfo from Build constants, the package name, the display name of the first
 * default locale, and the network country code from TelephonyManager, which is empty when that
 * service is unavailable.
 */
package com.ixtevo.v1.mcore.core.extensions

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.os.LocaleListCompat
import com.ixtevo.v1.mcore.core.model.MDeviceInfo

private fun Context.getCountry():String{
    val tm = this.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager?
    return tm?.networkCountryIso ?: ""
}

/**
 * Read once when this file's top-level properties are initialised, so later locale changes are not
 * reflected.
 */
private val locale = LocaleListCompat.getDefault().get(0).displayName

fun Context.mDeviceInfo(): MDeviceInfo {
    return MDeviceInfo(
        device = Build.DEVICE,
        model = Build.MODEL,
        brand = Build.BRAND,
        country = this.getCountry(),
        locale = locale,
        packageName = this.packageName
    )
}
