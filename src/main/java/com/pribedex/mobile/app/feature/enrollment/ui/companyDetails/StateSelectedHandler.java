/*
 * Handles a state or province picked from a list that two pickers share: one for the company
 * address and one for the IFTA entry. invoke checks isSelectingCompanyState first. If it is set,
 * invoke clears it and, for a non-null pick, logs a "state" menu selection and passes
 * onDetailsChanged a copy of companyDetails with the new abbreviation. Otherwise invoke clears
 * isSelectingIftaState and, for a non-null pick, logs the same event, stores the IFTA entry with
 * the new state and passes that entry to onIftaChanged.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails;

import androidx.compose.runtime.MutableState;

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper;
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails;
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails;
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsHelperExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSelectedHandler implements Function1 {
    public final AnalyticsHelper analyticsHelper;
    public final EnrollmentCompanyDetails companyDetails;
    public final Function1<? super EnrollmentCompanyDetails, Unit> onDetailsChanged;
    public final Function1<? super IftaDetails, Unit> onIftaChanged;
    public final MutableState<Boolean> isSelectingCompanyState;
    public final MutableState<Boolean> isSelectingIftaState;
    public final MutableState<IftaDetails> iftaDetails;

    public StateSelectedHandler(AnalyticsHelper analyticsHelper, Function1<? super EnrollmentCompanyDetails, Unit> onDetailsChanged, EnrollmentCompanyDetails companyDetails, Function1<? super IftaDetails, Unit> onIftaChanged, MutableState<Boolean> isSelectingCompanyState, MutableState<Boolean> isSelectingIftaState, MutableState<IftaDetails> iftaDetails) {
        this.analyticsHelper = analyticsHelper;
        this.onDetailsChanged = onDetailsChanged;
        this.companyDetails = companyDetails;
        this.onIftaChanged = onIftaChanged;
        this.isSelectingCompanyState = isSelectingCompanyState;
        this.isSelectingIftaState = isSelectingIftaState;
        this.iftaDetails = iftaDetails;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null argument still clears whichever flag applies, but it tracks nothing and changes
        // nothing. An argument of any other type fails this cast.
        StatesProvinces statesProvince = (StatesProvinces) obj;
        MutableState<Boolean> mutableState = this.isSelectingCompanyState;
        if (mutableState.getValue().booleanValue()) {
            mutableState.setValue(false);
            if (statesProvince != null) {
                EnrollmentAnalyticsHelperExtensionsKt.trackMenuItemSelected(this.analyticsHelper, "state");
                // Copy the company details, replacing only the state
                EnrollmentCompanyDetails details = this.companyDetails;
                this.onDetailsChanged.invoke(details.copy(details.getCompanyName(), details.getStreetAddress(), details.getCity(), statesProvince.getAbbreviation(), details.getZipCode()));
            }
        } else {
            // This branch runs whenever the company flag is false, so the IFTA flag is cleared
            // even if it was not set. If both flags were true, only the company branch runs and
            // the IFTA flag stays true.
            MutableState<Boolean> mutableState2 = this.isSelectingIftaState;
            mutableState2.setValue(false);
            if (statesProvince != null) {
                EnrollmentAnalyticsHelperExtensionsKt.trackMenuItemSelected(this.analyticsHelper, "state");
                MutableState<IftaDetails> mutableState3 = this.iftaDetails;
                // Copy the IFTA details, replacing only the state
                mutableState3.setValue(CompanyDetailsViewsKt.withState(mutableState3.getValue(), statesProvince.getAbbreviation()));
                // This reads back the value just stored, so the callback gets the entry with the
                // new state rather than the one present before the pick.
                this.onIftaChanged.invoke(mutableState3.getValue());
            }
        }
        return Unit.INSTANCE;
    }
}
