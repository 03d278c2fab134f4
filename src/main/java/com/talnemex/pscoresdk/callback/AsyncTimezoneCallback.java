/*
 * Delivers a finished list of GeoTimezone results through a single onDone call.
 */
package com.talnemex.pscoresdk.callback;

import androidx.annotation.NonNull;

import com.talnemex.pscoresdk.data.location.GeoTimezone;

import java.util.List;

public interface AsyncTimezoneCallback {
    void onDone(@NonNull List<GeoTimezone> geoTimezones);
}
