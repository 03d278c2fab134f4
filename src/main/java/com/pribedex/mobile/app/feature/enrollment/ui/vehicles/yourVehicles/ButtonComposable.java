/*
 * Handles a document picked for a vehicle. The picked Uri is turned into file details with
 * FileDetailsKt.fromUri and the captured context, placed into a copy of the captured vehicle, and
 * that copy is handed to onVehicleChange. The variant decides the slot: 0 fills the cab card, and
 * any other value fills the registration. The caller receives the new vehicle through the callback
 * and must keep it for the change to show.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles;

import android.content.Context;
import android.net.Uri;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle;
import com.pribedex.mobile.app.core.domain.files.FileDetailsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonComposable implements Function1 {
    // Selects which file slot of the vehicle receives the picked document.
    public final int variant;
    public final Function1 onVehicleChange;
    public final EnrollmentVehicle vehicle;
    public final Context context;

    public ButtonComposable(Function1 onVehicleChange, EnrollmentVehicle vehicle, Context context, int variant) {
        this.variant = variant;
        this.onVehicleChange = onVehicleChange;
        this.vehicle = vehicle;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch rebuilds the vehicle from its getters and keeps every value except one. Case
        // 0 replaces the twelfth argument (cab card), and the default branch replaces the
        // fourteenth (registration).
        switch (this.variant) {
            case 0:
                // The argument is cast to Uri before use, so a non-Uri value throws
                // ClassCastException here.
                Uri it = (Uri) obj;
                EnrollmentVehicle enrollmentVehicle = this.vehicle;
                Context context = this.context;
                // The mask marks every other field as defaulted, so only the file changes.
                EnrollmentVehicle v = enrollmentVehicle;
                this.onVehicleChange.invoke(v.copy(v.getVin(), v.getVehicleId(), v.getDeclaredWeight(), v.getPlate(), v.getState(), v.getIrpNumber(), v.getIrpState(), v.getIrpExpirationDate(), v.getMake(), v.getModel(), v.getManuallyAdded(), FileDetailsKt.fromUri(context, it), v.getRegistrationExpirationDate(), v.getRegistration(), v.getPlateAlreadyExists(), v.getCreatedAt()));
                break;
            default:
                Uri it2 = (Uri) obj;
                EnrollmentVehicle enrollmentVehicle2 = this.vehicle;
                Context context2 = this.context;
                EnrollmentVehicle v2 = enrollmentVehicle2;
                // Here the cab card is read back from the vehicle, and registration is the slot
                // that takes the new file details.
                this.onVehicleChange.invoke(v2.copy(v2.getVin(), v2.getVehicleId(), v2.getDeclaredWeight(), v2.getPlate(), v2.getState(), v2.getIrpNumber(), v2.getIrpState(), v2.getIrpExpirationDate(), v2.getMake(), v2.getModel(), v2.getManuallyAdded(), v2.getCabCard(), v2.getRegistrationExpirationDate(), FileDetailsKt.fromUri(context2, it2), v2.getPlateAlreadyExists(), v2.getCreatedAt()));
                break;
        }
        return Unit.INSTANCE;
    }
}
