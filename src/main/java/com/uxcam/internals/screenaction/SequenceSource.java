package com.uxcam.internals.screenaction;

import kotlin.sequences.Sequence;

/**
 * Provides a sequence of views.
 */
public abstract class SequenceSource {
    /**
     * Implementations may return a new or a shared sequence.
     */
    public abstract Sequence getSequence();
}
