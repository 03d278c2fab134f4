/*
 * Converts a remote session from either an MSAL or a TSP login into a stored LocalSession built
 * from protobuf messages, and converts a LocalSession into the domain Session. The isTsp flag
 * written by toLocalSession decides whether toSession builds a B2CUser or leaves it null, so both
 * functions must agree on it. Provider values pass through toProtoTspProvider and toTspProviders.
 */
package com.pribedex.mobile.app.core.data.session.mappers

import com.pribedex.mobile.app.core.data.data.session.local.ProtoToken
import com.pribedex.mobile.app.core.data.session.local.ProtoB2CUserData
import com.pribedex.mobile.app.core.data.session.local.ProtoSessionData
import com.pribedex.mobile.app.core.data.session.local.ProtoTspProvider
import com.pribedex.mobile.app.core.data.session.local.ProtoTspSessionData
import com.pribedex.mobile.app.core.data.session.local.dtos.LocalSession
import com.pribedex.mobile.app.core.data.session.remote.dtos.RemoteSession
import com.pribedex.mobile.app.core.domain.session.models.B2CUser
import com.pribedex.mobile.app.core.domain.session.models.Session
import java.util.Date
import java.util.UUID

/**
 * UUID.fromString throws IllegalArgumentException if the stored userId is not in UUID form, so
 * only sessions with valid ids can be read back.
 */
internal fun LocalSession.toSession(): Session {
    val b2cUserData = b2cUserData
    return Session(
        userId = UUID.fromString(sessionData.userId),
        accessToken = sessionData.token.accessToken,
        accessTokenExpirationDate = Date(sessionData.token.expiration),
        tspProvider = tspSessionData.tspProvider.toTspProviders(),
        b2CUser = if (tspSessionData.isTsp) {
            // TSP sessions store only default B2C data, so no B2CUser is exposed for them.
            null
        } else {
            B2CUser(
                subject = b2cUserData.subject,
                name = b2cUserData.name,
                email = b2cUserData.email,
                userName = b2cUserData.userName,
            )
        },
    )
}

internal fun RemoteSession.toLocalSession(): LocalSession {
    return when (this) {
        is RemoteSession.MsalSession -> {
            LocalSession(
                sessionData = ProtoSessionData.getDefaultInstance().toBuilder().apply {
                    // Null user fields become empty strings, because generated protobuf setters
                    // throw on null.
                    setUserId(success.user.subject ?: "")
                    setToken(
                        ProtoToken.getDefaultInstance().toBuilder().apply {
                            setAccessToken(success.token)
                            // Dates are stored as epoch milliseconds from Date.time and rebuilt
                            // with Date(long) in toSession.
                            setExpiration(success.expiration.time)
                        }
                            .build(),
                    )
                    setLastModified(success.fetched.time)
                }.build(),
                b2cUserData = ProtoB2CUserData.getDefaultInstance().toBuilder().apply {
                    setSubject(success.user.subject ?: "")
                    setName(success.user.name ?: "")
                    setEmail(success.user.email ?: "")
                    setUserName(success.user.userName ?: "")
                }.build(),
                tspSessionData = ProtoTspSessionData.getDefaultInstance().toBuilder().apply {
                    // These explicit non-TSP values mark the session as MSAL, so toSession builds
                    // a B2CUser from the fields above.
                    isTsp = false
                    tspVin = ""
                    tspProvider = ProtoTspProvider.NO_PROVIDER
                    tspPackageName = ""
                }.build(),
            )
        }

        is RemoteSession.TspSession -> {
            val accessToken = accessToken
            // Parsing the subject as a UUID checks its format and turns it into lowercase
            // canonical text. A subject that is not a UUID throws here and is never stored.
            val userId = UUID.fromString(accessToken.payload.sub).toString()
            LocalSession(
                sessionData = ProtoSessionData.getDefaultInstance().toBuilder().apply {
                    setUserId(userId)
                    setToken(
                        ProtoToken.getDefaultInstance().toBuilder().apply {
                            setAccessToken(accessToken.encodedToken)
                            // The labelled receiver selects the remote session's expiration rather
                            // than the builder's own expiration property in scope.
                            setExpiration(this@toLocalSession.expiration.time)
                        }
                            .build(),
                    )
                    setLastModified(fetched.time)
                }.build(),

                b2cUserData = ProtoB2CUserData.getDefaultInstance(),
                tspSessionData = ProtoTspSessionData.getDefaultInstance().toBuilder().apply {
                    // Setting isTsp to true makes toSession drop the B2C user. The vin, provider
                    // and package name are copied from the remote session.
                    isTsp = true
                    tspVin = this@toLocalSession.vin
                    tspProvider = this@toLocalSession.provider.toProtoTspProvider()
                    tspPackageName = this@toLocalSession.packageName
                }.build(),
            )
        }
    }
}
