/*
 * Immutable record of one step's status change: the step, whether it started, completed or failed,
 * and a timestamp kept as text.
 */
package com.talnemex.pscoresdk.data.installer;

public class StepEvent {
    public enum Type {
        Started,
        Completed,
        Failed
    }
    public final String step;
    public final Type type;
    public final String timestamp;

    public StepEvent(String step, Type type, String timestamp) {
        this.step = step;
        this.type = type;
        this.timestamp = timestamp;
    }
}
