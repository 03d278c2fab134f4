package com.pribedex.mobile.app.core.data.enrollment.common.local;

/**
 * Holder class that declares no members at all.
 */
public final class ProtoEnrollmentOuterClass {
}
