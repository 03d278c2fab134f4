/*
 * Sets version to the number of superclass steps from the runtime class up to Version: Version
 * itself gets 0, a direct subclass 1, and a subclass of that 2.
 */
package com.talnemex.pscoresdk.data;

public class Version {

    public final int version;

    public Version() {
        int v = 0;
        Class<?> curr = getClass();
        Class<?> base = Version.class;
        while (curr != base) {
            curr = curr.getSuperclass();
            v++;
        }
        version = v;
    }

}
