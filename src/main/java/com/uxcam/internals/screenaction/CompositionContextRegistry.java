/*
 * Looks up, once at construction, the declared "ref" field of
 * ComposerImpl.CompositionContextHolder and the "composers" field of
 * ComposerImpl.CompositionContextImpl, and makes both accessible for reflective reads. A missing
 * field makes the constructor throw NoSuchFieldException, so no half-built instance exists.
 */
package com.uxcam.internals.screenaction;

import androidx.compose.runtime.ComposerImpl;

import java.lang.reflect.Field;

/**
 * Holds references to internal runtime fields for finding the set of composers.
 */
public final class CompositionContextRegistry {
    public final Field refField;
    public final Field composersField;

    public CompositionContextRegistry() throws NoSuchFieldException {
        {
            final Field declaredField = ComposerImpl.CompositionContextHolder.class.getDeclaredField("ref");
            declaredField.setAccessible(true);
            refField = declaredField;
        }
        {
            final Field declaredField2 = ComposerImpl.CompositionContextImpl.class.getDeclaredField("composers");
            declaredField2.setAccessible(true);
            composersField = declaredField2;
        }
    }

}
