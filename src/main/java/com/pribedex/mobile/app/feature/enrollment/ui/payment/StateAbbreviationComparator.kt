/*
 * Sorts StatesProvinces by abbreviation ascending, giving the same order as
 * ProvinceAbbreviationComparator for any pair.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces

class StateAbbreviationComparator : Comparator<StatesProvinces> {
    override fun compare(a: StatesProvinces, b: StatesProvinces): Int = compareValues(a.abbreviation, b.abbreviation)
}
