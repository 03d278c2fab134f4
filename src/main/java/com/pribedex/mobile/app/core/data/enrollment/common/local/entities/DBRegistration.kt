/*
 * Holds a vehicle registration's optional expiration date and optional image Uri, and either may
 * be null.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local.entities

import android.net.Uri
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date

data class DBRegistration(
    val expiration: Iso8601Date?,
    val imageUri: Uri?
)
