package com.pribedex.mobile.app.core.data.user

import com.pribedex.mobile.app.core.data.user.local.ProtoUser

/**
 * Helper to clear the "EULA required" flag on the stored user.
 */
internal fun clearEulaRequired(protoUser: ProtoUser): ProtoUser = protoUser
    .toBuilder()
    .setEulaRequired(false)
    .build()
