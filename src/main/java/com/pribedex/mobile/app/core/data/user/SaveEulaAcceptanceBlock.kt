/*
 * Records that the current user accepted a EULA version. It reads the current user, sends the
 * acknowledgment on the IO dispatcher, then clears the EULA-required flag in the local data store.
 * A raise at any step stops the later steps, so the flag is cleared only after the remote call
 * succeeds.
 */
package com.pribedex.mobile.app.core.data.user

import arrow.core.raise.Raise
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class SaveEulaAcceptanceBlock(
    private val repository: DefaultUserRepository,
    private val uuid: UUID,
    private val eulaVersion: String,
) {
    suspend operator fun invoke(raise: Raise<CommonError>) {
        // first() waits for one emission, and bind raises a Left from it before any request is
        // sent.
        val user = with(raise) { repository.currentUser.first().bind() }
        // A null email does not stop the request, which is sent with "" as the id.
        val eulaId = user.email ?: ""
        val response = withContext(repository.ioDispatcher) {
            repository.requestEulaAcknowledgment(uuid, eulaVersion, eulaId)
        }
        // Binding here raises a failed acknowledgment before the local store is updated.
        with(raise) { response.mapLeft(CallError::fromCallError).bind() }
        repository.localDataStore.updateData { clearEulaRequired(it) }
    }
}
