/*
 * Sets version to the number of superclass steps from the runtime class up to Version: a direct
 * subclass gets 1.
 */
package com.talnemex.pscoreromsdk.rom.data;

public class Version {
    public final int version;

    public Version() {
        int i = 0;
        Class<?> clazz = this.getClass();
        while (clazz != Version.class) {
            clazz = clazz.getSuperclass();
            i++;
        }
        version = i;
    }
}
