/*
 * Handles a pick from the state or province dropdown. For a non-null StatesProvinces it records a
 * menu-item analytics event labelled "state", writes the abbreviation into the address held in
 * addressState, and collapses the menu through menuExpandedState.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment;

import androidx.compose.runtime.MutableState;

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper;
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address;
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsHelperExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSelectedHandler implements Function1<Object, Unit> {
    public final MutableState addressState;
    public final MutableState menuExpandedState;
    public final AnalyticsHelper analyticsHelper;

    public StateSelectedHandler(AnalyticsHelper analyticsHelper, MutableState mutableState, MutableState mutableState2) {
        this.analyticsHelper = analyticsHelper;
        this.addressState = mutableState;
        this.menuExpandedState = mutableState2;
    }

    @Override
    public final Unit invoke(Object obj) {
        StatesProvinces statesProvinces = (StatesProvinces) obj;
        // A null selection does nothing: no analytics event is sent, the address stays as is and
        // the menu remains open.
        if (statesProvinces != null) {
            EnrollmentAnalyticsHelperExtensionsKt.trackMenuItemSelected(this.analyticsHelper, "state");
            Address address = (Address) this.addressState.getValue();
            // copy rebuilds the address with every other field carried over, so only the fourth
            // argument, the state slot, changes; addressState must already hold an Address, or the
            // getter calls throw.
            this.addressState.setValue(address.copy(address.getCompanyName(), address.getStreetAddress(), address.getCity(), statesProvinces.getAbbreviation(), address.getZipOrPostalCode(), address.isAPOBox()));
            // The menu closes only after the new address is stored, so a reader of both states
            // never sees a collapsed menu with the old state.
            this.menuExpandedState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
