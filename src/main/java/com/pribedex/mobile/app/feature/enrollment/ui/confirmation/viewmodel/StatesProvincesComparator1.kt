/*
 * Orders StatesProvinces entries by abbreviation in natural string order; a null entry throws
 * NullPointerException through the !! operator.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.viewmodel

import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces

class StatesProvincesComparator1 : Comparator<StatesProvinces> {
    override fun compare(a: StatesProvinces?, b: StatesProvinces?): Int {
        val aName = a!!.abbreviation
        val bName = b!!.abbreviation

        return compareValues(aName, bName)
    }
}
