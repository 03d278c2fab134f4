/*
 * Represents the active session and picks a provider name, preferring the TSP provider over the
 * user's ELD.
 */
package com.pribedex.mobile.app.core.domain.session.models

import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import java.util.Date
import java.util.UUID

data class Session(
    val userId : UUID,
    val accessToken : String,
    val accessTokenExpirationDate : Date,
    val tspProvider : TSPProviders,
    val b2CUser: B2CUser?
) {
    /**
     * @return true if user has a real TSP provider (not just .NONE)
     */
    fun hasTspProvider() : Boolean {
        return tspProvider != TSPProviders.NONE
    }

    /**
     * E.g. tspProvider NONE with userName "#a" gives "SAMSARA"; with no b2CUser it gives null.
     */
    fun resolveProviderName(): String? = if (hasTspProvider()) {
        tspProvider.name
    } else {
        b2CUser?.resolveEld()?.name
    }
}
