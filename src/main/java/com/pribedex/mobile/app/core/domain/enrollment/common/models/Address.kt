/*
 * Holds a postal address together with a company name and a PO box flag. EMPTY gives one shared
 * instance whose text fields are all blank.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models

data class Address(
    val companyName: String,
    val streetAddress: String,
    val city: String,
    val state: String,
    val zipOrPostalCode: String,
    val isAPOBox: Boolean
) {
    companion object {
        @JvmField
        val EMPTY = Address(
            companyName = "",
            streetAddress = "",
            city = "",
            state = "",
            zipOrPostalCode = "",
            isAPOBox = false
        )
    }
}
