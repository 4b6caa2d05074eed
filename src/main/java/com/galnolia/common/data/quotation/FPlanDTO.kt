package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

/**
 * @Description DTO de Plan
 */
@JsonClass(generateAdapter = true)
data class FPlanDTO(
    val idplan: Int? = -1,
    val plan: String? = "",
    val birthdate: String? = "",
    val proveedor: List<FProviderDTO>? = emptyList(),
    val dependents: List<FDependentDTO>? = emptyList(),
    val rateholder: Long? = 0,
    val idinsurancecarrier: Int? = -1
) {

    /**
     * Funcion para convertir el DTO en una clase
     * para utilizar en la capa de dominio
     *
     * @return FPlan
     */
    fun toPlan(): FPlan {
        // A JSON null overrides the constructor defaults, so each field falls back again here:
        // missing ids become -1, text becomes "", a null rate becomes 0, and null provider or
        // dependent lists become empty.
        return FPlan(
            id = this.idplan ?: -1,
            plan = this.plan ?: "",
            dateBirth = this.birthdate ?: "",
            providers = this.proveedor?.let { list ->
                list.map { it.toProvider() }
            } ?: emptyList(),
            dependents = this.dependents?.let { list ->
                list.map { it.toDependent() }
            } ?: emptyList(),
            rateHolder = this.rateholder ?: 0L,
            insuranceCarrierId = this.idinsurancecarrier ?: -1
        )
    }
}
