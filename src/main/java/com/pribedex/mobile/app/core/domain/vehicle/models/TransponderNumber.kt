/*
 * Wraps a transponder string as its own type.
 */
package com.pribedex.mobile.app.core.domain.vehicle.models

@JvmInline
value class TransponderNumber(val value: String) {
    override fun toString(): String = value

    companion object {
        /**
         * Throws IllegalArgumentException if the value is blank or does not start with 0; the
         * constructor itself does not call this check.
         */
        fun validate(value: String) {
            require(value.isNotBlank()) { "TransponderNumber cannot be blank" }
            require(value.startsWith("0")) { "TransponderNumber must start with 0" }
        }
    }
}
