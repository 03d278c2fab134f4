/*
 * Protobuf-lite message holding fleet details: a travel type string, a DOT number string, an owner
 * flag and a 64-bit fleet size. The lite runtime uses dynamicMethod to get field metadata,
 * instances, builders and a shared lazily built parser. ProtoEnrollment embeds it as field 4.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ProtoEnrollmentFleet extends
    GeneratedMessageLite<ProtoEnrollmentFleet, ProtoEnrollmentFleet.Builder> implements
    ProtoEnrollmentFleetOrBuilder {
  public static final int TRAVEL_TYPE_FIELD_NUMBER = 1;
  private String travelType_ = "";
  public static final int DOT_NUMBER_FIELD_NUMBER = 2;
  private String dotNumber_ = "";
  public static final int IS_DOT_OWNER_FIELD_NUMBER = 3;
  /**
   * Defaults to false, and fleetSize_ below defaults to 0, so an unset value cannot be told apart
   * from an explicit false or 0.
   */
  private boolean isDotOwner_;
  public static final int FLEET_SIZE_FIELD_NUMBER = 4;
  /**
   * Held as a long, so sizes beyond the int range fit without overflow.
   */
  private long fleetSize_;

  /**
   * Lite-runtime dispatch. Any unhandled MethodToInvoke value throws
   * UnsupportedOperationException.
   */
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case BUILD_MESSAGE_INFO: {
          // The runtime binds these names reflectively to the fields above, so they must match the
          // Java field names exactly.
          Object[] objects = new Object[] {
            "travelType_",
            "dotNumber_",
            "isDotOwner_",
            "fleetSize_",
          };
          String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case NEW_MUTABLE_INSTANCE: {
        return new ProtoEnrollmentFleet();
      }
      case NEW_BUILDER: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation on the volatile PARSER, so concurrent first callers share a
        // single parser.
        Parser<ProtoEnrollmentFleet> parser = PARSER;
        if (parser == null) {
          synchronized (ProtoEnrollmentFleet.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ProtoEnrollmentFleet>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  /**
   * The constructor casts, so passing another message type throws ClassCastException.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProtoEnrollmentFleet, Builder> implements
      ProtoEnrollmentFleetOrBuilder {
    public Builder(GeneratedMessageLite lite) {
      super((ProtoEnrollmentFleet) lite);
    }
  }

  /**
   * Declared before the static block so it is non-null when registered.
   */
  private static final ProtoEnrollmentFleet DEFAULT_INSTANCE =
      new ProtoEnrollmentFleet();

  private static volatile Parser<ProtoEnrollmentFleet> PARSER;
  static {
    GeneratedMessageLite.registerDefaultInstance(ProtoEnrollmentFleet.class, DEFAULT_INSTANCE);
  }
}
