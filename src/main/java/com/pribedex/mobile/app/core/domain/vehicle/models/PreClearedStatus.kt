/*
 * Domain pre-clearance state, with the same values as its DB and remote forms.
 */
package com.pribedex.mobile.app.core.domain.vehicle.models

enum class PreClearedStatus {
    UNKNOWN,
    PENDING,
    PRE_CLEARED,
}
