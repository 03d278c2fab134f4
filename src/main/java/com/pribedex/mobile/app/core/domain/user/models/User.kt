/*
 * User profile where the name and contact fields may be null, while the id, role and EULA flag are
 * non-null.
 */
package com.pribedex.mobile.app.core.domain.user.models

data class User(
    val id: UserId,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val role: Role,
    val isEULARequired: Boolean
)
