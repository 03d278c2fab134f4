package com.talnemex.vehicledatasdk.tabletstatus.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Driver profile information passed to the remote service.
 *
 * @param id Long id of the profile
 * @param externalId String id of the profile
 * @param username String username of the profile
 * @param parameterGroup String parameter group name associated with the profile
 */
@Parcelize
data class DriverProfileInfo(
    val id: Long,
    val externalId: String?,
    val username: String?,
    val parameterGroup: String?
) : Parcelable
