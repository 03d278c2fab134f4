package com.pribedex.mobile.app.libs.tspinterceptor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id is the "IntegrationPartner" extra a partner app sends, and it equals the entry's
 * position, which analytics also reads as the integration method.
 */
@Serializable
enum class TSPProviders(val id: Int) {
    SAMSARA(0),
    OMNITRACS(1),
    OPENCAB(2),
    @SerialName("Acme TSP")
    ACME_TSP(3),
    PEDIGREE(4),
    PLATFORMSCIENCE(5),
    EROAD(6),
    WELVAVEX(7),
    GEOTAB(8),
    @SerialName("GENERICLAUNCHINTENTTSP")
    GENERIC_LAUNCH_INTENT_TSP(9),
    NONE(10),
    CVO(11),
    PACKAGE_AUTH_INTEGRATION_TSP(12),
}
