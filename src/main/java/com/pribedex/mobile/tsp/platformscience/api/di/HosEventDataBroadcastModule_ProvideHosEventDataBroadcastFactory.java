/*
 * Supplies the HosEventDataBroadcast from the module's INSTANCE, which needs no inputs. One shared
 * factory object therefore serves every caller, while each get() still asks the module again.
 */
package com.pribedex.mobile.tsp.platformscience.api.di;

import com.talnemex.hossdk.broadcast.HosEventDataBroadcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HosEventDataBroadcastModule_ProvideHosEventDataBroadcastFactory implements Factory<HosEventDataBroadcast> {
  @Override
  public HosEventDataBroadcast get() {
    return provideHosEventDataBroadcast();
  }

  /**
   * Returns the factory held in InstanceHolder, which is built once when that holder class is
   * first loaded.
   */
  public static HosEventDataBroadcastModule_ProvideHosEventDataBroadcastFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module's result is passed to Preconditions.b before it is handed back.
   */
  public static HosEventDataBroadcast provideHosEventDataBroadcast() {
    HosEventDataBroadcast broadcast = HosEventDataBroadcastModule.INSTANCE.provideHosEventDataBroadcast();
    Preconditions.b(broadcast);
    return broadcast;
  }

  public static final class InstanceHolder {
    static final HosEventDataBroadcastModule_ProvideHosEventDataBroadcastFactory INSTANCE = new HosEventDataBroadcastModule_ProvideHosEventDataBroadcastFactory();

    private InstanceHolder() {
    }
  }
}
