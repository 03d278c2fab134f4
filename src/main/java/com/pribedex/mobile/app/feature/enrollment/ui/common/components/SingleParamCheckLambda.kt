/*
 * Checks its argument's type with a cast chosen by the variant and then returns a fixed value: an
 * empty list for variants 5, 10, 12 and 14, and Unit for every other variant. The cast's result is
 * not used, so a failing cast is the only effect besides the return value.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.navigation.NavOptionsBuilder
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails

// Shared no-op callback: the variant picks the expected argument type and whether
// Unit or an empty list is returned.
class SingleParamCheckLambda(val variant: Int) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        return when (variant) {
            0, 1 -> {
                it as String
                Unit
            }
            2 -> {
                it as NavOptionsBuilder
                Unit
            }
            3 -> {
                it as IftaDetails
                Unit
            }
            4 -> {
                it as EnrollmentCompanyDetails
                Unit
            }
            5 -> {
                it as IftaDetails
                // The return type is Any, so a caller receives this empty List untyped and must
                // cast it.
                emptyList<Nothing>()
            }
            6 -> {
                // This is the only nullable cast, so variant 6 accepts null, while a null passed
                // to any other variant fails its cast.
                it as IftaDetails?
                Unit
            }
            7 -> {
                it as NavOptionsBuilder
                Unit
            }
            8, 9 -> {
                it as Address
                Unit
            }
            10 -> {
                it as Address
                emptyList<Nothing>()
            }
            11 -> {
                it as Address
                Unit
            }
            12 -> {
                it as Address
                emptyList<Nothing>()
            }
            13 -> {
                it as Address
                Unit
            }
            14 -> {
                it as Address
                emptyList<Nothing>()
            }
            15 -> {
                it as String
                Unit
            }
            16 -> {
                it as Int
                Unit
            }
            // Variants 17 through 25 all expect a String, as do 0, 1 and 15.
            17, 18, 19, 20, 21, 22, 23, 24, 25 -> {
                it as String
                Unit
            }
            26 -> {
                it as NavOptionsBuilder
                Unit
            }
            else -> {
                // Any variant not listed, including negative ones or those above 26, expects a
                // String.
                it as String
                Unit
            }
        }
    }
}
