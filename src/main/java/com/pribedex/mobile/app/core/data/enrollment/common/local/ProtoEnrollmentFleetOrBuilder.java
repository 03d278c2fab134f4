/*
 * Read interface for fleet messages, adding nothing beyond MessageLiteOrBuilder.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoEnrollmentFleetOrBuilder extends
    MessageLiteOrBuilder {
}
