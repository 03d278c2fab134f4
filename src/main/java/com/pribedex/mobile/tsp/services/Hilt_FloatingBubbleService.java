/*
 * Abstract BasicService subclass that also implements Hilt's GeneratedComponentManagerHolder,
 * making generatedComponent() final so subclasses cannot override it.
 */
package com.pribedex.mobile.tsp.services;

import com.pribedex.mobile.app.core.components.service.helper.BasicService;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FloatingBubbleService extends BasicService implements GeneratedComponentManagerHolder {
  @Override
  public final Object generatedComponent() {
    throw null;
  }
}
