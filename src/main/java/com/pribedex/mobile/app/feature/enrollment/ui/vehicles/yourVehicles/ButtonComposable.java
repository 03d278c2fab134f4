package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles;

import android.content.Context;
import android.net.Uri;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle;
import com.pribedex.mobile.app.core.domain.files.FileDetailsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles a picked document Uri. It turns the Uri into file details through the captured context
 * and reports a copied vehicle.
 */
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
        // Each copy starts from the vehicle captured at construction, not from any later edit.
        switch (this.variant) {
            case 0:
                Uri it = (Uri) obj;
                EnrollmentVehicle enrollmentVehicle = this.vehicle;
                Context context = this.context;
                // The mask marks every other field as defaulted, so only the file changes.
                this.onVehicleChange.invoke(EnrollmentVehicle.copy$default(enrollmentVehicle, null, null, 0, null, null, null, null, null, FileDetailsKt.fromUri(context, it), null, null, false, null, 63487));
                break;
            default:
                Uri it2 = (Uri) obj;
                EnrollmentVehicle enrollmentVehicle2 = this.vehicle;
                Context context2 = this.context;
                // 57343 is 0xFFFF with only bit 13 (8192) clear, while 63487 clears only bit 11
                // (2048). The two slots differ only in the single clear bit.
                this.onVehicleChange.invoke(EnrollmentVehicle.copy$default(enrollmentVehicle2, null, null, 0, null, null, null, null, null, null, null, FileDetailsKt.fromUri(context2, it2), false, null, 57343));
                break;
        }
        return Unit.INSTANCE;
    }
}
