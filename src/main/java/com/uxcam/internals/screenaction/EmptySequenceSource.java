package com.uxcam.internals.screenaction;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * A {@link SequenceSource} that is always empty
 */
public final class EmptySequenceSource extends SequenceSource {
    /**
     * Always returns an empty sequence, so iterating it yields no views.
     */
    @Override
    public final Sequence getSequence() {
        return SequencesKt.emptySequence();
    }
}
