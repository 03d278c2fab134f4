/*
 * Converts a query callback into a channel item. With mode 0 the argument is a
 * MultipleEntryQuery.Result whose Vin, Ignition and Motion entries become a VehicleStatus offered
 * as Either.Right. With any other mode the argument is a Throwable offered as Either.Left. Both
 * paths send into the same ProducerScope and return Unit.
 */
package com.pribedex.mobile.tsp.data.remote;

import arrow.core.Either;

import com.pribedex.mobile.tsp.models.VehicleStatus;
import com.welvavex.ttm.backbone.api.Backbone;
import com.welvavex.ttm.backbone.api.MultipleEntryQuery;
import com.welvavex.ttm.backbone.api.data.Ignition;
import com.welvavex.ttm.backbone.api.data.Vin;
import com.welvavex.ttm.backbone.api.data.eld.Motion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ProducerScope;

public final class VehicleStatusResultHandler implements Function1 {
    /** 0 handles a query result, any other value handles an error. */
    public final int mode;
    public final ProducerScope producerScope;

    /**
     * Arguments come scope first and mode second, the reverse of the field order.
     */
    public VehicleStatusResultHandler(ProducerScope scope, int mode) {
        this.mode = mode;
        producerScope = scope;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                {
                    MultipleEntryQuery.Result result = (MultipleEntryQuery.Result) o;
                    Backbone.Entry vinEntry = result.get(Vin.Companion);
                    Vin vin;
                    String vinValue;
                    // A missing Vin entry and an entry with null data both leave the VIN as null
                    // rather than failing.
                    if (vinEntry != null && (vin = (Vin) vinEntry.getData()) != null) {
                        vinValue = vin.getValue();
                    } else {
                        vinValue = null;
                    }
                    Backbone.Entry ignitionEntry = result.get(Ignition.Companion);
                    boolean inMotion = false;
                    Ignition ignition;
                    boolean ignitionOn;
                    // Ignition and motion fall back to false when absent, so a result holding only
                    // a Vin entry yields VehicleStatus(vin, false, false).
                    if (ignitionEntry != null && (ignition = (Ignition) ignitionEntry.getData()) != null) {
                        ignitionOn = ignition.getValue();
                    } else {
                        ignitionOn = false;
                    }
                    Backbone.Entry motionEntry = result.get(Motion.Companion);
                    if (motionEntry != null) {
                        // Motion data is read as a plain Boolean, not through a wrapper with
                        // getValue like Vin and Ignition.
                        Boolean motion = (Boolean) motionEntry.getData();
                        if (motion != null) {
                            inMotion = motion;
                        }
                    }
                    Either.Right right = new Either.Right<>(new VehicleStatus(vinValue, ignitionOn, inMotion));
                    // offer does not suspend, and its return value is not checked here.
                    producerScope.offer(right);
                    break;
                }
            default:
                {
                    // The argument must be a Throwable; anything else fails this cast with a
                    // ClassCastException.
                    Throwable error = (Throwable) o;
                    Either.Left left = new Either.Left<>(error);
                    producerScope.offer(left);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
