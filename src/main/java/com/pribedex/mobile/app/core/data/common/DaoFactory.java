/*
 * Supplies one Room DAO implementation per call, picked by a numeric index and bound to a shared
 * PrePassDataBase_Impl. Because it implements Kotlin's Function0, an instance can be passed
 * wherever a no-argument provider lambda is expected, and no DAO exists until invoke runs. invoke
 * delegates to create, whose switch maps the index to a concrete DAO class, and then casts the
 * result to the caller's T.
 */
package com.pribedex.mobile.app.core.data.common;

import com.pribedex.mobile.app.core.data.alertEvent.local.AlertEventDao_Impl;
import com.pribedex.mobile.app.core.data.alertImage.local.AlertImageDao_Impl;
import com.pribedex.mobile.app.core.data.alertSettings.local.AlertSettingsDao_Impl;
import com.pribedex.mobile.app.core.data.alertType.local.AlertTypeDao_Impl;
import com.pribedex.mobile.app.core.data.enrollment.common.local.EnrollmentDao_Impl;
import com.pribedex.mobile.app.core.data.enrollment.dot.local.EnrollmentDotDao_Impl;
import com.pribedex.mobile.app.core.data.enrollment.offering.local.EnrollmentOfferingsDao_PrePassDataBase_Impl;
import com.pribedex.mobile.app.core.data.enrollment.verification.local.EnrollmentVerificationDao_Impl;
import com.pribedex.mobile.app.core.data.lastDecision.local.LastDecisionDao_Impl;
import com.pribedex.mobile.app.core.data.logInfo.local.LogInfoDao_Impl;
import com.pribedex.mobile.app.core.data.preferences.local.DBPreferencesDao_Impl;
import com.pribedex.mobile.app.core.data.sites.local.SiteDao_Impl;
import com.pribedex.mobile.app.core.data.tolls.local.PendingGpsTraceLocationDao_Impl;
import com.pribedex.mobile.app.core.data.vehicle.local.database.VehicleDao_Impl;
import com.pribedex.mobile.app.core.data.webSocketData.local.WebSocketDataDao_Impl;

import kotlin.jvm.functions.Function0;

// Lazily creates the DAO selected by index for the given database.
public final class DaoFactory<T> implements Function0<T> {
    /**
     * Set once at construction. Values 0 to 13 each select one DAO class, and every other value,
     * including 14 or a negative number, falls through to WebSocketDataDao_Impl.
     */
    public final int index;
    /**
     * Passed to every DAO constructor, so all DAOs this factory produces work against the same
     * database object.
     */
    public final PrePassDataBase_Impl database;

    public DaoFactory(PrePassDataBase_Impl prePassDataBase_Impl, int index) {
        this.index = index;
        this.database = prePassDataBase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    @SuppressWarnings("unchecked")
    public final T invoke() {
        // The cast is unchecked because of erasure, so pairing index 10 with a T that
        // VehicleDao_Impl does not implement does not fail here. It fails with a
        // ClassCastException where the caller first uses the result as T.
        return (T) create();
    }

    /**
     * Builds a new DAO on every call rather than caching one, so two invocations of the same
     * factory return two distinct objects.
     */
    private Object create() {
        switch (this.index) {
            case 0:
                return new AlertTypeDao_Impl(this.database);
            case 1:
                return new LogInfoDao_Impl(this.database);
            case 2:
                return new PendingGpsTraceLocationDao_Impl(this.database);
            case 3:
                return new AlertImageDao_Impl(this.database);
            case 4:
                return new AlertSettingsDao_Impl(this.database);
            case 5:
                return new DBPreferencesDao_Impl(this.database);
            case 6:
                return new EnrollmentOfferingsDao_PrePassDataBase_Impl(this.database);
            case 7:
                return new EnrollmentDao_Impl(this.database);
            case 8:
                return new EnrollmentVerificationDao_Impl(this.database);
            case 9:
                return new EnrollmentDotDao_Impl(this.database);
            case 10:
                return new VehicleDao_Impl(this.database);
            case 11:
                return new AlertEventDao_Impl(this.database);
            case 12:
                return new SiteDao_Impl(this.database);
            case 13:
                return new LastDecisionDao_Impl(this.database);
            default:
                return new WebSocketDataDao_Impl(this.database);
        }
    }
}
