/*
 * A Kotlin no-argument function whose invoke returns the value from
 * CvdHosDutyStatusMonitor$eventData$1.create().
 */
package com.pribedex.mobile.tsp.platformscience.monitor;

import kotlin.jvm.functions.Function0;

public final class EventDataSupplier implements Function0 {
  @Override
  public final Object invoke() {
    return CvdHosDutyStatusMonitor$eventData$1.create();
  }
}
