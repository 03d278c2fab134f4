/*
 * Protobuf-lite message that stores one enrollment: an id, an offering id, and nested contact and
 * fleet messages. The lite runtime drives the class through dynamicMethod, which supplies field
 * metadata, new instances, builders and a lazily created shared parser. DEFAULT_INSTANCE is
 * created and registered in static initialization, and parseFrom and the parser decode against its
 * schema.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class ProtoEnrollment extends
    GeneratedMessageLite<ProtoEnrollment, ProtoEnrollment.Builder> implements
    ProtoEnrollmentOrBuilder {
  /**
   * Bit flags the lite runtime uses to record which tracked fields are set. It leads the
   * BUILD_MESSAGE_INFO object list.
   */
  private int bitField0_;
  /**
   * Field numbers 1 to 4 fix the wire tags. Changing one makes already persisted bytes decode into
   * the wrong field or be dropped.
   */
  public static final int ID_FIELD_NUMBER = 1;
  private String id_ = "";
  public static final int OFFERING_ID_FIELD_NUMBER = 2;
  private String offeringId_ = "";
  public static final int CONTACT_FIELD_NUMBER = 3;
  /**
   * Java leaves this null until a contact is assigned; the same holds for fleet_.
   */
  private ProtoEnrollmentContact contact_;
  public static final int FLEET_FIELD_NUMBER = 4;
  private ProtoEnrollmentFleet fleet_;

  /**
   * Returns the shared instance registered in the static block, with empty strings and unset
   * nested messages.
   */
  public static ProtoEnrollment getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Decodes the stream using DEFAULT_INSTANCE's schema. Malformed bytes raise
   * InvalidProtocolBufferException.
   */
  public static ProtoEnrollment parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }


  /**
   * Single dispatch point the lite runtime calls for metadata and object creation. Each
   * MethodToInvoke case returns one result, and any other value falls through to
   * UnsupportedOperationException.
   */
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      // Returning 1 reports the message as initialized on every check. The SET case stores
      // nothing, so no memo is kept.
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case BUILD_MESSAGE_INFO: {
          // The runtime finds fields reflectively by these names, so renaming a Java field without
          // updating this list breaks serialization.
          Object[] objects = new Object[] {
            "bitField0_",
            "",
            "offeringId_",
            "contact_",
            "fleet_",
          };
          String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // Fresh instance the runtime fills while parsing or building.
      case NEW_MUTABLE_INSTANCE: {
        return new ProtoEnrollment();
      }
      // New builders start from the shared default instance.
      case NEW_BUILDER: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking reads the volatile PARSER once and locks the class only when it
        // is null, then rechecks. Concurrent first callers end up sharing one parser, and later
        // calls skip the lock.
        Parser<ProtoEnrollment> parser = PARSER;
        if (parser == null) {
          synchronized (ProtoEnrollment.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ProtoEnrollment>(DEFAULT_INSTANCE);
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
   * The constructor casts its argument, so passing another message type throws ClassCastException.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProtoEnrollment, Builder> implements
      ProtoEnrollmentOrBuilder {
    public Builder(GeneratedMessageLite lite) {
      super((ProtoEnrollment) lite);
    }
  }

  /**
   * Must be assigned before the static block below registers it, because static initializers run
   * in textual order.
   */
  private static final ProtoEnrollment DEFAULT_INSTANCE = new ProtoEnrollment();

  /**
   * volatile makes a parser published inside the lock visible to threads that read it without
   * locking.
   */
  private static volatile Parser<ProtoEnrollment> PARSER;
  static {
    // Registration lets the runtime look up this default instance by class.
    GeneratedMessageLite.registerDefaultInstance(ProtoEnrollment.class, DEFAULT_INSTANCE);
  }
}
