/*
 * Immutable pair of an optional data value and a non-null Status, giving the outcome of an IPC
 * call. toString prints both, which helps when logging.
 */
package com.talnemex.ipc.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Result<T> {
    @Nullable
    public final T data;
    @NonNull
    public final Status status;

    public Result(@Nullable T data, @NonNull Status status) {
        this.data = data;
        this.status = status;
    }

    @NonNull
    @Override
    public String toString() {
        return "Result{" +
                "data=" + data +
                ", status=" + status +
                '}';
    }
}
