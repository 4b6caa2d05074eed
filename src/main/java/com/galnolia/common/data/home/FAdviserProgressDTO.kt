/*
 * Carries adviser progress as read from JSON, every field nullable so missing keys become null;
 * toAdviserProgress converts nested DTOs and swaps each null for an empty list, a default object,
 * 0f or "".
 */
package com.galnolia.common.data.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FAdviserProgressDTO(
    val leads: List<FLeadsProgressDTO>?,
    val logs: List<FLogProgressDTO>?,
    val appointment: FAppointmentProgressDTO?,

    val prospectos: Float?,
    val prospectoscolor: String?,
    val prodictividad: Float?,
    val cotizaciones: Float?,
    val cotizacionescolor: String?,
    val solicitudes: Float?,
    val solicitudescolor: String?,
    val emisiones: Float?,
    val emisionescolor: String?
) {
    /**
     * Filled default built without JSON; here emisiones starts at 1f.
     */
    constructor() : this(
        leads = emptyList(),
        logs = emptyList(),
        appointment = FAppointmentProgressDTO(),

        prospectos = 0f,
        prospectoscolor = "",
        prodictividad = 0f,
        cotizaciones = 0f,
        cotizacionescolor = "",
        solicitudes = 0f,
        solicitudescolor = "",
        emisiones = 1f,
        emisionescolor = ""
    )

    /**
     * Example: logs = null gives longs = emptyList(), and emisiones = null gives emissions = 0f.
     */
    fun toAdviserProgress() = FAdviserProgress(
        leads = leads?.map { it.toLeadsProgress() } ?: emptyList(),
        longs = logs?.map { it.toLogProgress() } ?: emptyList(),
        appointment = appointment?.toAppointment() ?: FAppointmentProgress(),

        prospects = prospectos ?: 0f,
        prospectsColor = prospectoscolor ?: "",
        productivity = prodictividad ?: 0f,
        quotes = cotizaciones ?: 0f,
        quotesColor = cotizacionescolor ?: "",
        requests = solicitudes ?: 0f,
        requestsColor = solicitudescolor ?: "",
        emissions = emisiones ?: 0f,
        emissionsColor = emisionescolor ?: ""
    )
}
