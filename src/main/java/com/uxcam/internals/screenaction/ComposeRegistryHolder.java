/*
 * Lazily builds one shared CompositionContextRegistry on first access. If the reflected fields are
 * missing, the lazy value becomes null instead of an exception.
 */
package com.uxcam.internals.screenaction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Holds a lazy reference to the {@link CompositionContextRegistry}.
 */
public abstract class ComposeRegistryHolder {
    public static final Lazy<CompositionContextRegistry> lazyValue = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> {
        try {
            return new CompositionContextRegistry();
        } catch (NoSuchFieldException exception) {
            return null;
        }
    });
}
