package com.pribedex.mobile.app.core.domain.common.models

/**
 * Number identifying an account.
 */
@JvmInline
value class AccountNumber(val number: Long) {
    /**
     * Prints only the digits, e.g. 1234, not AccountNumber(number=1234).
     */
    override fun toString(): String = number.toString()
}
