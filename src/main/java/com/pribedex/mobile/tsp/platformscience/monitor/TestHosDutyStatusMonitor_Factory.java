/*
 * Creates TestHosDutyStatusMonitor with no dependencies. One factory held in InstanceHolder serves
 * all callers, and each get() still builds a new monitor through newInstance.
 */
package com.pribedex.mobile.tsp.platformscience.monitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestHosDutyStatusMonitor_Factory implements Factory<TestHosDutyStatusMonitor> {
  @Override
  public TestHosDutyStatusMonitor get() {
    return newInstance();
  }

  /**
   * Every call returns the same factory, created when InstanceHolder is first loaded.
   */
  public static TestHosDutyStatusMonitor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestHosDutyStatusMonitor newInstance() {
    return new TestHosDutyStatusMonitor();
  }

  public static final class InstanceHolder {
    static final TestHosDutyStatusMonitor_Factory INSTANCE = new TestHosDutyStatusMonitor_Factory();

    private InstanceHolder() {
    }
  }
}
