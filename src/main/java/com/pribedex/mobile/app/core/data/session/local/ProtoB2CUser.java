/*
 * Declares an empty final class with no members declared in its body.
 */
package com.pribedex.mobile.app.core.data.session.local;

public final class ProtoB2CUser {}
