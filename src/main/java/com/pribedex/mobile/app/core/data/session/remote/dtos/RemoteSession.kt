/*
 * Models a session fetched from the network as either a TSP session or an MSAL login, and both
 * kinds expose an expiration date.
 */
package com.pribedex.mobile.app.core.data.session.remote.dtos

import com.pribedex.mobile.app.core.data.common.dtos.JsonWebToken
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration

sealed interface RemoteSession {

    val expiration: Date

    data class TspSession(
        val vin: String,
        val provider: TSPProviders,
        val packageName: String,
        val accessToken: JsonWebToken,
        val fetched: Date
    ) : RemoteSession {

        /**
         * The token's exp is read as seconds since the epoch and converted to milliseconds, so exp
         * 90 gives Date(90000); the fetched time plays no part.
         */
        override val expiration: Date
            get() =
                Date(
                    accessToken
                        .payload
                        .exp
                        .toDuration(DurationUnit.SECONDS)
                        .inWholeMilliseconds
                )
    }

    data class MsalSession(val success: MSLoginResult.MSLoginSuccess) : RemoteSession {

        override val expiration: Date
            get() = success.expiration
    }
}
