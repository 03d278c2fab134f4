/*
 * Binds a UUID to a one-argument callback. Invoking it with no arguments passes that UUID to the
 * callback and returns Unit.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EnrollmentIdCallback implements Function0 {
    public final UUID uuid;
    public final Function1 callback;
    public final int variant;

    /**
     * The argument order is variant, then UUID, then callback.
     */
    public EnrollmentIdCallback(int variant, UUID uuid, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.uuid = uuid;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UUID uuid = this.uuid;
        // Both branches do the same thing, so every variant value behaves identically. The
        // callback's own return value is discarded.
        switch (this.variant) {
            case 0: {
                UUID enrollmentId = uuid;
                this.callback.invoke(enrollmentId);
                return Unit.INSTANCE;
            }
            default: {
                UUID enrollmentId = uuid;
                this.callback.invoke(enrollmentId);
                return Unit.INSTANCE;
            }
        }
    }
}
