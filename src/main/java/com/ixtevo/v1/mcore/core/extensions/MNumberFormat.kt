/*
 * Formats doubles with grouping separators and exactly two or three decimals in the default
 * locale; for example, 1234.5 becomes "1,234.50" in English locales.
 */
package com.ixtevo.v1.mcore.core.extensions

import java.text.DecimalFormat

fun Double.mTwoDecimal(): String{
    return DecimalFormat("#,###,##0.00").format(this).toString()
}

fun Double.mThreeDecimal(): String{
    return DecimalFormat("#,###,##0.000").format(this).toString()
}
