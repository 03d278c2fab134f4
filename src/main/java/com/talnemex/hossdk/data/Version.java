package com.talnemex.hossdk.data;

/**
 * Base class whose version is the depth of the subclass below this class.
 */
public class Version {
    public final int version;

    public Version() {
        int version = 0;
        Class c = this.getClass();
        // Counts superclass steps from the runtime class up to Version. Version itself gives 0 and
        // DotTimerInfo gives 1.
        while (c != Version.class) {
            version++;
            c = c.getSuperclass();
        }
        this.version = version;
    }
}
