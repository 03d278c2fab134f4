/*
 * Checks formatHeight, which turns a "height" entry in inches into feet and inches or "Height
 * Unavailable". It also checks isSpecialAlert, which matches one exact category id.
 */
package com.pribedex.mobile.app.feature.drive.util

import androidx.compose.ui.unit.sp
import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.common.models.Coordinates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// Drive mode and its notifications show a low-clearance alert's height in feet and inches.
class AlertExtensionsTest {

    /**
     * The two sizes and the last argument are null, so only the plain text of the result is
     * compared.
     */
    private fun height(value: String?) = formatHeight(value?.let { mapOf("height" to it) }, null, null, null).text

    @Test
    fun `inches are shown as feet and inches, dropping a zero part`() {
        // 150 inches is 12 × 12 + 6, giving "12ft 6in". " 72 " is trimmed to exactly 6 feet, and 5
        // is under a foot, so the zero part is left out in both.
        assertEquals("12ft 6in", height("150"))
        assertEquals("6ft", height(" 72 "))
        assertEquals("5in", height("5"))
    }

    @Test
    fun `a missing, zero or non-numeric height is unavailable`() {
        // The list includes a height already written in feet-and-inches notation, which is not a
        // plain inch count.
        for (value in listOf(null, "", "0", "13'6\"")) {
            assertEquals("Height Unavailable", height(value))
        }
    }

    @Test
    fun `with both sizes the numbers and the units are styled apart`() {
        val text = formatHeight(mapOf("height" to "150"), 30.sp, 12.sp, null)
        assertEquals("12ft 6in", text.text)
        // Four spans alternate between number and unit: 12 and 6 at 30.sp, ft and in at 12.sp.
        assertEquals(listOf(30.sp, 12.sp, 30.sp, 12.sp), text.spanStyles.map { it.item.fontSize })
    }

    @Test
    fun `only the special category id marks a special alert`() {
        fun alert(categoryId: String) =
            Alert("1", "Scale", 1, Coordinates(0.0, 0.0), categoryId, 0, "type", null, 10.0)
        assertTrue(alert("ce280141-3df4-4a0e-bd41-a33ec318a5a1").isSpecialAlert())
        // The match is case-sensitive, so the same id in capitals is not special. A null alert is
        // not special either.
        assertFalse(alert("CE280141-3DF4-4A0E-BD41-A33EC318A5A1").isSpecialAlert())
        assertFalse((null as Alert?).isSpecialAlert())
    }
}
