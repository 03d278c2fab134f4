package com.pribedex.mobile.app.core.data.session

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.session.local.ProtoTspSessionData
import com.pribedex.mobile.app.core.data.session.mappers.toLocalSession
import com.pribedex.mobile.app.core.data.session.mappers.toProtoTspProvider
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders

internal suspend fun Raise<SessionError>.startNewSessionBlock(
    repository: DefaultSessionRepository,
    identifier: String,
    provider: TSPProviders,
    reference: String,
) {

    // store the new session data locally
    val builder = ProtoTspSessionData.newBuilder()
    // Local data is flagged as a TSP session and holds the same vin, provider and package name
    // passed to the remote fetch.
    builder.setIsTsp(true)
    builder.setTspVin(identifier)
    // The provider is stored in its proto form, mapped by toProtoTspProvider.
    builder.setTspProvider(provider.toProtoTspProvider())
    builder.setTspPackageName(reference)
    val data = builder.build() as ProtoTspSessionData
    repository.localDataSource.startNewSession(data)

    // get a new session from the remote data source
    // and persist it to the local data source
    val remoteSession = repository.remoteDataSource
        .createTspSession(identifier, provider, reference)
        .bind()

    repository.localDataSource.saveSession(
        remoteSession.toLocalSession(),
    )
}
