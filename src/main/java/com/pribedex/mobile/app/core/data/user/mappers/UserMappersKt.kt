/*
 * Converts the stored protobuf user into the domain User. Blank strings become null, the stored
 * role maps onto the domain Role, and the EULA flag is narrowed.
 */
package com.pribedex.mobile.app.core.data.user.mappers

import com.pribedex.mobile.app.core.data.user.local.ProtoRole
import com.pribedex.mobile.app.core.data.user.local.ProtoUser
import com.pribedex.mobile.app.core.domain.user.models.Role
import com.pribedex.mobile.app.core.domain.user.models.User
import com.pribedex.mobile.app.core.domain.user.models.UserId
import java.util.UUID

/**
 * UUID.fromString throws IllegalArgumentException when the stored id is not in UUID form.
 */
fun ProtoUser.toUser(): User =
    User(
        id = UserId(UUID.fromString(id)),
        firstName = firstName.ifBlank { null },
        lastName = lastName.ifBlank { null },
        email = email.ifBlank { null },
        phoneNumber = phoneNumber.ifBlank { null },
        role = when (role) {
            // UNRECOGNIZED is protobuf's value for an enum number this code does not know, and
            // both it and EMPTY become Role.NONE.
            ProtoRole.EMPTY,
            ProtoRole.UNRECOGNIZED -> Role.NONE

            ProtoRole.ADMIN -> Role.ADMIN
            ProtoRole.USER_ADMIN -> Role.USERADMIN
            ProtoRole.CSR -> Role.CSR
            ProtoRole.USER -> Role.USER
        },
        isEULARequired = when {
            // EULA is required only when the flag is set and an email exists; for example,
            // eulaRequired=true with a blank email gives false.
            !eulaRequired -> false
            email.isBlank() -> false
            else -> true
        }
    )
