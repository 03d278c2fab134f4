/*
 * Lists the provider names sent as tspSource. Each object carries a fixed upper-case name, and
 * only PackageAuthIntegration takes its name from a value.
 */
package com.pribedex.mobile.app.core.data.session.remote.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
sealed class APITspProvidersName(val name: String) {
    data object AcmeTsp : APITspProvidersName("ACME_TSP")

    data object Cvo : APITspProvidersName("CVO")

    data object Eroad : APITspProvidersName("EROAD")

    data object GenericLaunchIntentTsp : APITspProvidersName("GENERICLAUNCHINTENTTSP")

    data object Geotab : APITspProvidersName("GEOTAB")

    data object None : APITspProvidersName("NONE")

    data object Omnitracs : APITspProvidersName("OMNITRACS")

    data object Opencab : APITspProvidersName("OPENCAB")

    /**
     * Its name is the package name itself, so two instances are equal only when their package
     * names match.
     */
    data class PackageAuthIntegration(val packageName: String) : APITspProvidersName(packageName)

    data object Pedigree : APITspProvidersName("PEDIGREE")

    data object PlatformScience : APITspProvidersName("PLATFORMSCIENCE")

    data object Samsara : APITspProvidersName("SAMSARA")

    data object Welvavex : APITspProvidersName("WELVAVEX")
}
