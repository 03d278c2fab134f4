/*
 * Abstract Parcelable parent under which GeoFenceTask stores its circle or polygon area.
 */
package com.talnemex.pscoresdk.data.geofence;

import android.os.Parcelable;

public abstract class Geography implements Parcelable {}
