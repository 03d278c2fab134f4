package com.talnemex.ipc.core.listener;

import com.talnemex.ipc.core.Api;

/**
 * ServicesCompatibilityEventHelper calls the three Api-taking methods, subject to its time window.
 */
public abstract class IEventCallback {

  /**
   * Client application is too old for the given api
   */
  abstract public void onClientAppIncompatible(Api api);

  /**
   * Remote service application is too old for the given api
   */
  abstract public void onServerAppIncompatible(Api api);

  /**
   * Service application became available
   */
  abstract public void onServerAppAvailable();

  /**
   * Service application become unavailable
   */
  abstract public void onServerAppUnavailable();

  /**
   * Service unavailable in remote application
   */
  abstract public void onServiceUnavailable(Api api);

}
