/*
 * Describes a user role by its id, its type and the accounts linked to it.
 */
package com.pribedex.mobile.app.core.domain.user.models

import com.pribedex.mobile.app.core.domain.userRole.Account

data class UserRole(
    val roleId: String,
    val roleName: UserType,
    val accounts: List<Account>
) {
    companion object {
        /**
         * A single shared placeholder instance of type NONE with no accounts.
         */
        val empty: UserRole = UserRole(roleId = "", roleName = UserType.NONE, accounts = listOf())
    }
}
