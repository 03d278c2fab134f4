/*
 * Holds a user's profile fields; the defaults describe an empty, non-TSP user with role NONE.
 */
package com.pribedex.mobile.app.feature.profile.state

import com.pribedex.mobile.app.core.domain.user.models.Role

data class UserInfoState(
    val isTspUser: Boolean = false,
    val firstName: String = "",
    val lastName: String = "",
    val userEmail: String = "",
    val role: Role = Role.NONE,
)
