/*
 * Protobuf-lite message holding enrollment contact details as four strings: given name, family
 * name, email and an E.164-named phone number. The lite runtime drives it through dynamicMethod
 * for metadata, instances, builders and a lazily created shared parser. ProtoEnrollment embeds it
 * as field 3.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ProtoEnrollmentContact extends
    GeneratedMessageLite<ProtoEnrollmentContact, ProtoEnrollmentContact.Builder> implements
    ProtoEnrollmentContactOrBuilder {
  /**
   * Tags 1 to 4 define the wire format, so they must not change once data is persisted.
   */
  public static final int GIVEN_NAME_FIELD_NUMBER = 1;
  private String givenName_ = "";
  public static final int FAMILY_NAME_FIELD_NUMBER = 2;
  private String familyName_ = "";
  public static final int EMAIL_FIELD_NUMBER = 3;
  private String email_ = "";
  public static final int E164_PHONE_NUMBER_FIELD_NUMBER = 4;
  /**
   * Starts empty like the other strings, so an unset field never reads as null.
   */
  private String e164PhoneNumber_ = "";

  /**
   * Lite-runtime dispatch. Any MethodToInvoke value not handled here throws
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
          // Names map reflectively to the fields above, so renaming a field without updating this
          // list breaks encoding.
          Object[] objects = new Object[] {
            "givenName_",
            "familyName_",
            "email_",
            "e164PhoneNumber_",
          };
          String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case NEW_MUTABLE_INSTANCE: {
        return new ProtoEnrollmentContact();
      }
      case NEW_BUILDER: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation on the volatile PARSER, so threads share one parser and
        // later calls skip the lock.
        Parser<ProtoEnrollmentContact> parser = PARSER;
        if (parser == null) {
          synchronized (ProtoEnrollmentContact.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ProtoEnrollmentContact>(DEFAULT_INSTANCE);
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
   * The constructor casts, so a non-contact message throws ClassCastException.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProtoEnrollmentContact, Builder> implements
      ProtoEnrollmentContactOrBuilder {
    public Builder(GeneratedMessageLite lite) {
      super((ProtoEnrollmentContact) lite);
    }
  }

  /**
   * Declared before the static block so it is non-null when registered.
   */
  private static final ProtoEnrollmentContact DEFAULT_INSTANCE =
      new ProtoEnrollmentContact();

  private static volatile Parser<ProtoEnrollmentContact> PARSER;
  static {
    GeneratedMessageLite.registerDefaultInstance(ProtoEnrollmentContact.class, DEFAULT_INSTANCE);
  }
}
