/*
 * Builds once, at construction, a lazy Kotlin sequence driven by a ViewTreeSequenceBlock for the
 * given view, and returns that same sequence on every call.
 */
package com.uxcam.internals.screenaction;

import android.view.View;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * A {@link SequenceSource} whose sequence of views is built from the given view.
 */
public final class ViewTreeSequenceSource extends SequenceSource {
    public final View view;
    public final Sequence sequence;

    public ViewTreeSequenceSource(View view) {
        this.view = view;
        ViewTreeSequenceBlock block = new ViewTreeSequenceBlock(view, null);
        // The sequence builder runs the block only when the sequence is iterated, so construction
        // does no traversal and each new iteration restarts the block.
        sequence = SequencesKt.sequence(block);
    }

    @Override
    public final Sequence getSequence() {
        return sequence;
    }

    @Override
    public final String toString() {
        return "bk(" + view.getClass().getSimpleName() + ")";
    }
}
