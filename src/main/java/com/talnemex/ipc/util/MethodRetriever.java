/*
 * Deprecated reflection helper that looks up a method by name and parameter types on the target's
 * runtime class and invokes it with the given arguments.
 */
package com.talnemex.ipc.util;

import com.talnemex.ipc.core.MethodSignature;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@Deprecated
public class MethodRetriever {
    public static Object getData(Object target, MethodSignature methodSignature, Object[] args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // getDeclaredMethod sees only methods declared on that exact class, not inherited ones,
        // and throws NoSuchMethodException when none matches.
        final Method method = target.getClass().getDeclaredMethod(methodSignature.methodName, methodSignature.methodParams);
        return method.invoke(target, args);
    }
}
