/*
 * Formats values for display: amounts with a currency prefix or fixed labels, percentages,
 * initials, times and file names, plus a non-filtering dropdown adapter. The String versions of
 * mDeductibles and mCovered parse to Long and hand off to the Long versions, with a fallback when
 * parsing fails. Currency prefixes come from mCurrency, keyed by TypeCurrencyEnum values.
 */
package com.galnolia.common.utils

import android.content.Context
import com.ixtevo.v1.mcore.core.extensions.MDate
import com.ixtevo.v1.mcore.core.extensions.mFormatDate
import com.ixtevo.v1.mcore.ui.adapters.FFilterlessAdapter
import com.galnolia.common.R
import com.galnolia.common.enums.TypeCurrencyEnum

fun String.mDeductibles(typeCurrency: Int = TypeCurrencyEnum.SOLES.value): String {
    return try {
        this.toLong().mDeductibles(typeCurrency)
    } catch (e: Exception) {
        // Non-numeric text keeps the prefix, e.g. "abc" in soles gives "s/. abc".
        e.printStackTrace()
        "${typeCurrency.mCurrency()} ${this}"
    }
}

fun Long.mDeductibles(typeCurrency: Int = TypeCurrencyEnum.SOLES.value): String {
    // -1 and 0 map to fixed labels; any other amount, e.g. 20 in dollars, gives "$ 20".
    return if(this == -1L)
        "1 día hab."
    else if(this == 0L)
        "SIN COPAGO"
    else
        "${typeCurrency.mCurrency()} ${this}"
}

fun String.mCovered(): String {
    return try {
        this.toLong().mCovered()
    } catch (e: Exception) {
        // Text that is not a whole number is returned unchanged.
        this
    }
}

fun Long.mCovered(): String {
    // Positive values become a percentage, negative ones a not-exists label, and zero reads as
    // "100%".
    return if (this > 0L)
        "${this}%"
    else if (this < 0L)
        "No Existe"
    else
        "100%"
}

fun Int.mCurrency(): String {
    // Any code other than the two enum values gets an empty prefix.
    return if (this == TypeCurrencyEnum.SOLES.value)
        "s/."
    else if (this == TypeCurrencyEnum.DOLLARS.value)
        "$"
    else
        ""
}

fun Context.mAdapterNotFilter(list: List<String>, resource: Int = R.layout.m_row_drop_down): FFilterlessAdapter {
    return FFilterlessAdapter(this, resource, list)
}

fun String.mInitialLetter(): String {
    // An empty string gives an empty result.
    return (this.firstOrNull() ?: "").toString().capitalize()
}

fun String.mDateHour(format: String = MDate.yyyyMMddHHmmss.value, newFormat: String = MDate.HHmm.value): String {
    return this.mFormatDate(format, newFormat).capitalize()
}

fun String.mNameExtDoc(data: (nameWithoutExtension: String, extension: String) -> Unit) {
    // For "a/b/report.final.pdf" this passes "report.final" and "pdf"; a name with no dot passes
    // itself for both.
    this.substringAfterLast("/").let { file ->
        data.invoke(file.substringBeforeLast("."), file.substringAfterLast("."))
    }
}
