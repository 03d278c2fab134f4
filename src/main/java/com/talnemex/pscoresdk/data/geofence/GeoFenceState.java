/*
 * Defines the integer status codes for geofence task actions, with a source-only IntDef so tooling
 * can flag any int outside these four where ActionStatus is expected.
 */
package com.talnemex.pscoresdk.data.geofence;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GeoFenceState {
    @IntDef({
            SUCCESS,
            SYSTEM_REASON,
            TASK_HAS_ALREADY_BEEN_POSTED,
            SUCH_TASK_DOES_NOT_EXIST
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionStatus {}

    public static final int SUCCESS = 1;
    public static final int SYSTEM_REASON = -1;
    public static final int TASK_HAS_ALREADY_BEEN_POSTED = 0;
    public static final int SUCH_TASK_DOES_NOT_EXIST = -2;
}
