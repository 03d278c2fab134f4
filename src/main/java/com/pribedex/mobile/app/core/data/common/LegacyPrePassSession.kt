package com.pribedex.mobile.app.core.data.common

import com.pribedex.mobile.app.core.domain.user.models.UserRole
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Process-wide session state: the current user role and whether the user is logged in.
 */
@Suppress("PropertyName")
object LegacyPrePassSession {

    /**
     * A plain var: readers are not notified of changes, and access is not synchronized.
     */
    var role: UserRole = UserRole.empty


    /**
     * Starts false on every process start. Collectors get the current value right away.
     */
    val loggedIn = MutableStateFlow<Boolean>(false)
}
