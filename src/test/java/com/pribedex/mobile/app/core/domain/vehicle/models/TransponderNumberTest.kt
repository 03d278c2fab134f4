/*
 * Checks that TransponderNumber.validate throws IllegalArgumentException for blank input or a
 * first character other than 0.
 */
package com.pribedex.mobile.app.core.domain.vehicle.models

import org.junit.Assert.assertThrows
import org.junit.Test

// A vehicle's transponder number must be given and start with 0.
class TransponderNumberTest {

    @Test
    fun `blank numbers and numbers not starting with 0 are refused`() {
        // No assertion: this case passes only if validate returns without throwing.
        TransponderNumber.validate("0012345678")
        assertThrows(IllegalArgumentException::class.java) { TransponderNumber.validate("  ") }
        assertThrows(IllegalArgumentException::class.java) { TransponderNumber.validate("1012345678") }
    }
}
