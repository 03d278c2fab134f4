/*
 * Abstraction over the current time in milliseconds, so a different clock can be supplied in its
 * place.
 */
package com.talnemex.ipc.util;

public interface ISystemTime {
    long currentTimeMillis();
}
