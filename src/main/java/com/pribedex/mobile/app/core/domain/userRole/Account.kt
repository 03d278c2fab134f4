/*
 * An account reference whose id, name and number may each be null.
 */
package com.pribedex.mobile.app.core.domain.userRole

data class Account(
    val accountId: String?,
    val accountName: String?,
    val accountNumber: Int?
)
