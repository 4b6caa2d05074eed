/*
 * Serializable dependent record; two computed properties turn its numeric gender code and birth
 * date into display text.
 */
package com.galnolia.common.data.quotation

import com.ixtevo.v1.mcore.core.extensions.MDate
import com.ixtevo.v1.mcore.core.extensions.mFormatDate
import com.galnolia.common.data.enums.GenderEnum
import java.io.Serializable

data class FDependentClient(
    val name: String,
    val lastName: String,
    val relationship: String,
    val gender: Int,
    val dateBirth: String,
    val policyType: Int,
    var id: Int = -1
) : Serializable {
    /**
     * No-arg form marks gender, policy type and id unset with -1.
     */
    constructor() : this("", "", "", -1, "", -1, -1)

    /**
     * Codes other than the two GenderEnum values, including -1, yield an empty string.
     */
    val genderFormat
        get() = when {
            (gender == GenderEnum.FEMININE.value)  -> "Femenino"
            (gender == GenderEnum.MALE.value)      -> "Masculino"
            else                                   -> ""
        }

    val dateBirthFormat
        get() = dateBirth.mFormatDate(MDate.yyyyMMDD.value, MDate.EEEEddMMMMyyyy.value).capitalize()
}
