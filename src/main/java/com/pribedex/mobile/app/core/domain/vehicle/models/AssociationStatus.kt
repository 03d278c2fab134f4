/*
 * Models whether a vehicle is linked to an account; only Associated carries account, transponder
 * and pre-cleared data.
 */
package com.pribedex.mobile.app.core.domain.vehicle.models

sealed class AssociationStatus {
    data object Pending : AssociationStatus()

    data class Associated(
        val accountNumber: Long,
        val transponderNumber: String,
        val preClearedStatus: PreClearedStatus,
    ) : AssociationStatus()
}
