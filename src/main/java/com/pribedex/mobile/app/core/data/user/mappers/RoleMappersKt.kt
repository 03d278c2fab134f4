package com.pribedex.mobile.app.core.data.user.mappers

import com.pribedex.mobile.app.core.data.user.local.ProtoRole
import com.pribedex.mobile.app.core.data.user.remote.dtos.APIRoleTypes

/**
 * NONE, the role of an unnamed or unknown server role, is stored as EMPTY.
 */
fun APIRoleTypes.toProtoRole(): ProtoRole =
    when (this) {
        APIRoleTypes.NONE -> ProtoRole.EMPTY
        APIRoleTypes.ADMIN -> ProtoRole.ADMIN
        APIRoleTypes.USERADMIN -> ProtoRole.USER_ADMIN
        APIRoleTypes.CSR -> ProtoRole.CSR
        APIRoleTypes.USER -> ProtoRole.USER
    }
