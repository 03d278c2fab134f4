/*
 * Declares a final class with no fields or methods of its own.
 */
package com.pribedex.mobile.app.core.data.user.local;

public final class ProtoUserOuterClass {
}
