/*
 * Receives one data item of type T per onUpdate call from its notifier.
 */
package com.talnemex.pscoreromsdk.rom.listener;

public interface IListener<T> {
    void onUpdate(T data);
}
