/*
 * Describes a vehicle and derives its account, pre-cleared status and transponder from the
 * association status, so these values cannot disagree with it.
 */
package com.pribedex.mobile.app.core.domain.vehicle.models

import com.pribedex.mobile.app.core.domain.common.models.AccountNumber

data class Vehicle(
    val id: String,
    val associationStatus: AssociationStatus,
    val vehicleNumber: String?,
    val licensePlate: LicensePlate,
    val serviceType: ServiceType,
) {
    // Derived from the association status; null or PENDING while not associated
    val accountNumber: AccountNumber?
        get() =
            when (associationStatus) {
                is AssociationStatus.Associated ->
                    AccountNumber(associationStatus.accountNumber)

                // The when is exhaustive over the sealed class, so adding a new status forces each
                // getter here to handle it.
                AssociationStatus.Pending -> null
            }

    /**
     * Pending maps to PreClearedStatus.PENDING rather than null, so this property is never null.
     */
    val preClearedStatus: PreClearedStatus
        get() =
            when (associationStatus) {
                is AssociationStatus.Associated ->
                    associationStatus.preClearedStatus

                AssociationStatus.Pending -> PreClearedStatus.PENDING
            }

    /**
     * Associated always yields a string here, since its transponderNumber is non-null; a null
     * result therefore means Pending.
     */
    val transponderNumber: String?
        get() =
            when (associationStatus) {
                is AssociationStatus.Associated ->
                    associationStatus.transponderNumber

                AssociationStatus.Pending -> null
            }
}
