/*
 * Final-field holder of eleven identifier, count and odometer values plus a version fixed at 1.
 * equals and hashCode cover all eleven values and skip version. Payload embeds one Meta, so Meta's
 * equality, hash and text flow into Payload's.
 */
package com.talnemex.pscoresdk.data.engine.performance;

import androidx.annotation.NonNull;

import java.util.Objects;

public class Meta {
    public final int version;

    public final long asset_id;
    public final long device_id;
    public final String driver_external_id;
    public final long driver_id;
    public final int engine_readings_count;
    public final String esn;
    public final double odometer_start;
    public final String performance_group_id;
    public final String power_unit_id;
    public final int total_trip_count;
    public final String vin;

    /**
     * Parameters are positional, and several neighbours share a type: asset_id and device_id are
     * both long, and performance_group_id and power_unit_id are both String. Swapping such a pair
     * still compiles and silently stores the wrong values.
     */
    public Meta(long asset_id, long device_id, String driver_external_id, long driver_id, int engine_readings_count, String esn, double odometer_start, String performance_group_id, String power_unit_id, int total_trip_count, String vin) {
        this.version = 1;
        this.asset_id = asset_id;
        this.device_id = device_id;
        this.driver_external_id = driver_external_id;
        this.driver_id = driver_id;
        this.engine_readings_count = engine_readings_count;
        this.esn = esn;
        this.odometer_start = odometer_start;
        this.performance_group_id = performance_group_id;
        this.power_unit_id = power_unit_id;
        this.total_trip_count = total_trip_count;
        this.vin = vin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Meta)) return false;
        Meta meta = (Meta) o;
        // Primitive fields are compared first, so a mismatch is found without calling
        // Objects.equals. odometer_start uses Double.compare, so NaN matches NaN and 0.0 does not
        // match -0.0.
        return asset_id == meta.asset_id && device_id == meta.device_id && engine_readings_count == meta.engine_readings_count && Double.compare(meta.odometer_start, odometer_start) == 0 && total_trip_count == meta.total_trip_count && Objects.equals(driver_external_id, meta.driver_external_id) && driver_id == meta.driver_id && Objects.equals(esn, meta.esn) && Objects.equals(performance_group_id, meta.performance_group_id) && Objects.equals(power_unit_id, meta.power_unit_id) && Objects.equals(vin, meta.vin);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the longs, ints and double and combines them with factor 31 in
        // argument order, so reordering the arguments changes every hash.
        return Objects.hash(asset_id, device_id, driver_external_id, driver_id, engine_readings_count, esn, odometer_start, performance_group_id, power_unit_id, total_trip_count, vin);
    }

    @NonNull
    @Override
    public String toString() {
        // A null string prints as the word null inside quotes, for example esn='null'.
        return "Meta{" +
                "asset_id=" + asset_id +
                ", device_id=" + device_id +
                ", driver_external_id='" + driver_external_id + '\'' +
                ", driver_id='" + driver_id + '\'' +
                ", engine_readings_count=" + engine_readings_count +
                ", esn='" + esn + '\'' +
                ", odometer_start=" + odometer_start +
                ", performance_group_id='" + performance_group_id + '\'' +
                ", power_unit_id='" + power_unit_id + '\'' +
                ", total_trip_count=" + total_trip_count +
                ", vin='" + vin + '\'' +
                '}';
    }
}
