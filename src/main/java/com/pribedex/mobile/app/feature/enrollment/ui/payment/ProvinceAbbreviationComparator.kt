/*
 * Orders StatesProvinces by abbreviation in natural order, with compareValues placing a null
 * before any value.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces

class ProvinceAbbreviationComparator : Comparator<StatesProvinces> {
    override fun compare(a: StatesProvinces, b: StatesProvinces): Int = compareValues(a.abbreviation, b.abbreviation)
}
