/*
 * Names a method and its parameter types so the method can be found by reflection, as
 * MethodRetriever does.
 */
package com.talnemex.ipc.core;

public class MethodSignature {
    public final String methodName;
    public final Class[] methodParams;

    public MethodSignature(String methodName) {
        this.methodName = methodName;
        // Null parameter types are treated by getDeclaredMethod as no parameters.
        this.methodParams = null;
    }

    public MethodSignature(String methodName, Class... methodParams) {
        this.methodName = methodName;
        this.methodParams = methodParams;
    }
}
