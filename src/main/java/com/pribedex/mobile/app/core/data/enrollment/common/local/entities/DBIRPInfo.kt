/*
 * Holds a vehicle's IRP number, state, optional expiration and image reference, and is kept inside
 * each vehicle record.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local.entities

import android.net.Uri
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date

data class DBIRPInfo(
    val number: String,
    val state: String,
    val expiration: Iso8601Date?,
    val imageFileName: String,
    val imageUri: Uri?
)
