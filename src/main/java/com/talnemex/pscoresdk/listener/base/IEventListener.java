/*
 * Callback for an event that carries no data, only its occurrence.
 */
package com.talnemex.pscoresdk.listener.base;

public interface IEventListener {

    public void onEventTriggered();
}
