/*
 * Receives Location values through the generic IDataListener onUpdate callback.
 */
package com.talnemex.pscoresdk.listener.location;

import android.location.Location;

import com.talnemex.pscoresdk.listener.base.IDataListener;

public interface FusedLocationListener extends IDataListener<Location> {
}
