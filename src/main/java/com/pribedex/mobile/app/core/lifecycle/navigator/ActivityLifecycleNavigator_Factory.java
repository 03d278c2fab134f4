/*
 * Dagger factory through which the graph obtains an ActivityLifecycleNavigator; it holds no
 * Provider fields, so get() takes no injected dependencies.
 */
package com.pribedex.mobile.app.core.lifecycle.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityLifecycleNavigator_Factory implements Factory<ActivityLifecycleNavigator> {
  @Override
  public ActivityLifecycleNavigator get() {
    throw null;
  }
}
