/*
 * Holds one client's profile and derives display text from its raw fields. The derived values are
 * the joined names, the initials, a reformatted birth date, and Spanish labels for the gender and
 * source codes. It is Serializable, so it can be passed whole between components.
 */
package com.galnolia.common.data.client

import com.ixtevo.v1.mcore.core.extensions.MDate
import com.ixtevo.v1.mcore.core.extensions.mFormatDate
import com.galnolia.common.data.enums.GenderEnum
import com.galnolia.common.data.enums.SourceEnum

import java.io.Serializable

data class FClient(
    val id: Int = -1,
    var name: String = "",
    var lastName: String = "",
    var phone: String = "",
    var email: String = "",
    var dateBirth: String = "",
    var dni: String = "",
    var gender: Int = -1,
    var source: Int = -1,
    val sourceName: String = "",
    var address: String = "",
    var state: Boolean = false
) : Serializable {
    val fullName: String
        get() = "$name $lastName"

    val fullNameInvested: String
        get() = "$lastName $name"

    /**
     * The `?: ""` branch makes an empty name give "" rather than failing. For example, "ana" gives
     * "A".
     */
    val initialName: String
        get() = (name.firstOrNull() ?: "").toString().capitalize()

    val initialLastName: String
        get() = (lastName.firstOrNull() ?: "").toString().capitalize()

    val dateBirthFormat: String
        get() {
            // Converts dateBirth from the MDate.yyyyMMDD pattern to MDate.EEEEddMMMMyyyy, then
            // capitalizes the first letter of the result.
            return dateBirth.mFormatDate(MDate.yyyyMMDD.value, MDate.EEEEddMMMMyyyy.value).capitalize()
        }

    /**
     * Any code other than the two GenderEnum values, including the default -1, gives "".
     */
    val genderFormat: String
        get() = if (gender == GenderEnum.FEMININE.value) "Femenino"
        else if (gender == GenderEnum.MALE.value) "Masculino"
        else ""

    val sourceFormat: String
        get() {
            // This label comes only from the numeric source code, separate from sourceName. An
            // unmatched code such as -1 gives "".
            return if (source == SourceEnum.REFERRED.type) "Referido"
            else if (source == SourceEnum.PERSONAL_OBSERVATION.type) "Observaciones personales"
            else if (source == SourceEnum.INFLUENCE_CENTER.type) "Centros de influencia"
            else if (source == SourceEnum.NAME_LIST.type) "Listas de Nombres"
            else if (source == SourceEnum.CAMPAIGN.type) "Campañas"

            else ""

        }
}
