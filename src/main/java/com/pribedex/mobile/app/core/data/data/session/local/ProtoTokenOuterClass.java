/*
 * Empty final class with no members or behavior.
 */
package com.pribedex.mobile.app.core.data.data.session.local;

public final class ProtoTokenOuterClass {
}
