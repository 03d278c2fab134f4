/*
 * Checks a stored TSP session record, and raises SessionTspError only when the record is flagged
 * as TSP but lacks the fields a TSP session needs.
 */
package com.pribedex.mobile.app.core.data.session.remote.datasource

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.session.local.ProtoTspProvider
import com.pribedex.mobile.app.core.data.session.local.ProtoTspSessionData
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import javax.inject.Inject

class TspLocalSessionValidator @Inject constructor() {

    fun validate(tspSessionData: ProtoTspSessionData): Either<SessionError, Unit> = either {
        val isTsp = tspSessionData.isTsp
        val tspVin = tspSessionData.tspVin

        val provider = tspSessionData.tspProvider
        val tspPackageName = tspSessionData.tspPackageName

        // The record is invalid when the VIN is blank, when no provider is set, or when the
        // package-auth provider has a blank package name; other providers ignore the package name.
        val valid =
            !(tspVin.isBlank() ||
                    provider == ProtoTspProvider.NO_PROVIDER ||
                    (provider == ProtoTspProvider.PACKAGE_AUTH_INTEGRATION_TSP &&
                            tspPackageName.isBlank()))

        if (isTsp && !valid) {
            raise(SessionError.SessionTspError)
        }

        // Success
    }
}
