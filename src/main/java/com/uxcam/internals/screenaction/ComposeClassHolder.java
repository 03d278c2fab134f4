package com.uxcam.internals.screenaction;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a lazy value computed by {@link ComposeAvailabilityChecker}.
 */
public abstract class ComposeClassHolder {
    /**
     * Created on first access and cached afterwards; ComposeAvailabilityChecker.INSTANCE supplies
     * the value.
     */
    public static final Lazy<Boolean> lazyInstance = LazyKt.lazy(ComposeAvailabilityChecker.INSTANCE);
}
