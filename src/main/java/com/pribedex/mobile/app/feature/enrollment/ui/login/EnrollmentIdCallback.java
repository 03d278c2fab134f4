/*
 * Wraps a one-argument callback and a UUID in a no-argument function, so that code holding only
 * this object can later hand the id to the callback. The variant field decides how a null id is
 * handled, and invoke returns Unit in every case.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.login;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EnrollmentIdCallback implements Function0<Unit> {
    // Which call site created this callback; variant 4 passes the id on without a null check.
    public final int variant;

    public final kotlin.jvm.functions.Function1 $onComplete;

    public final java.util.UUID $enrollmentId;

    public EnrollmentIdCallback(int variant, UUID enrollmentId, Function1 onComplete) {
        this.variant = variant;
        $enrollmentId = enrollmentId;
        $onComplete = onComplete;
    }

    public EnrollmentIdCallback(Function1 onComplete, UUID enrollmentId) {
        variant = 4;
        $onComplete = onComplete;
        $enrollmentId = enrollmentId;
    }

    @Override
    public final Unit invoke() {
        if (variant == 4) {
            $onComplete.invoke($enrollmentId);
            return Unit.INSTANCE;
        }
        // Every variant other than 4 skips onComplete entirely when the id is null, and still
        // returns Unit.
        if ($enrollmentId != null) {
            $onComplete.invoke($enrollmentId);
        }
        return Unit.INSTANCE;
    }
}
