/*
 * Wraps an email address string and extracts its domain.
 */
package com.pribedex.mobile.app.core.domain.common.models.email

data class Email(val value: String)  {
    fun domain(): String {
        val atIndex = value.indexOf("@")
        return if (atIndex >= 0) {
            value.substring(atIndex).drop(1)
        } else {
            ""
        }
    }

}
