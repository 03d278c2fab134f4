package com.pribedex.mobile.app.core.data.vehicle.local.database.entities

import java.util.UUID

/**
 * The UUID representation of the entity ID.
 */
@JvmInline
value class DBQueryId(val value: UUID)
