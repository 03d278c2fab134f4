/*
 * Maps ApiEnrollmentContact to and from JSON, translating between the Kotlin property names and
 * the JSON keys. When the adapter is built, it looks up the field adapters, including those for
 * UUID, Email and NationalPhoneNumberDigits, from the Moshi instance and reuses them for every
 * call. fromJson picks one of two ways to construct the contact, depending on whether leadSource,
 * the only parameter with a default, was present. If it was, fromJson calls the plain constructor;
 * if not, it reflectively calls the constructor that applies defaults, caching that constructor in
 * constructorRef after the first lookup. toJson always writes all seven keys.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.contact

import com.pribedex.mobile.app.core.data.common.dtos.NationalPhoneNumberDigits
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

@Suppress(
    "DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantSemicolon", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "unused"
)
public class ApiEnrollmentContactJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiEnrollmentContact>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enrollmentId", "firstName",
      "lastName", "email", "businessPhone", "leadSource", "optIntoMessaging")

  /**
   * Declared as UUID? because enrollmentId is nullable; unlike the other fields, fromJson applies
   * no null or missing check to it.
   */
  private val uUIDAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, kotlin.collections.emptySet(),
      "enrollmentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
      "givenName")

  private val emailAdapter: JsonAdapter<Email> = moshi.adapter(Email::class.java, kotlin.collections.emptySet(),
      "email")

  private val nationalPhoneNumberDigitsAdapter: JsonAdapter<NationalPhoneNumberDigits> =
      moshi.adapter(NationalPhoneNumberDigits::class.java, kotlin.collections.emptySet(), "phoneNumber")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "optIntoMarketing")

  @Volatile
  private var constructorRef: Constructor<ApiEnrollmentContact>? = null

  /**
   * The capacity of 42 is 21 prefix characters, plus 20 for the class name, plus 1 for the closing
   * parenthesis.
   */
  @Suppress("unused", "ForbiddenVoid")
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ApiEnrollmentContact").append(')') }

  public override fun fromJson(reader: JsonReader): ApiEnrollmentContact {
    var enrollmentId: UUID? = null
    var givenName: String? = null
    var familyName: String? = null
    var email: Email? = null
    var phoneNumber: NationalPhoneNumberDigits? = null
    var leadSource: String? = null
    var optIntoMarketing: Boolean? = null
    // A set bit i tells the defaults-aware constructor to use the default for parameter i.
    // Starting at -1, with all bits set, assumes leadSource was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> enrollmentId = uUIDAdapter.fromJson(reader)
        1 -> givenName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("givenName", "firstName",
            reader)
        2 -> familyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("familyName", "lastName",
            reader)
        3 -> email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        4 -> phoneNumber = nationalPhoneNumberDigitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "phoneNumber", "businessPhone", reader)
        5 -> {
          leadSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leadSource", "leadSource",
              reader)
          // Clears bit 5, the bit for leadSource, which is parameter index 5: -1 is 0xffffffff,
          // and 0xffffffff minus 0x20 is 0xffffffdf.
          mask0 = 0xffffffdf.toInt()
        }
        6 -> optIntoMarketing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optIntoMarketing",
            "optIntoMessaging", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // The two values are equal only when leadSource was read, because that branch is the only
    // place mask0 changes. In that case the leadSource as String cast below cannot fail.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ApiEnrollmentContact(
          enrollmentId = enrollmentId,
          givenName = givenName ?: throw Util.missingProperty("givenName", "firstName", reader),
          familyName = familyName ?: throw Util.missingProperty("familyName", "lastName", reader),
          email = email ?: throw Util.missingProperty("email", "email", reader),
          phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "businessPhone", reader),
          leadSource = leadSource as String,
          optIntoMarketing = optIntoMarketing ?: throw Util.missingProperty("optIntoMarketing",
              "optIntoMessaging", reader)
      )
    }
    // Reflectively invoke the synthetic constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructorRef = this.constructorRef ?: ApiEnrollmentContact::class.java.getDeclaredConstructor(UUID::class.java, String::class.java,
          String::class.java, Email::class.java, NationalPhoneNumberDigits::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Storing the handle means getDeclaredConstructor runs once per adapter instance instead
        // of on every parse.
        this.constructorRef = it
      }
    // On this path leadSource is null and bit 5 of mask0 is still set, so the constructor
    // substitutes "android". The trailing null fills the DefaultConstructorMarker slot, and
    // required fields still throw if missing.
    return localConstructorRef.newInstance(
        enrollmentId, 
        givenName ?: throw Util.missingProperty("givenName", "firstName", reader), 
        familyName ?: throw Util.missingProperty("familyName", "lastName", reader), 
        email ?: throw Util.missingProperty("email", "email", reader), 
        phoneNumber ?: throw Util.missingProperty("phoneNumber", "businessPhone", reader), 
        leadSource, 
        optIntoMarketing ?: throw Util.missingProperty("optIntoMarketing", "optIntoMessaging", reader),
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  public override fun toJson(writer: JsonWriter, value: ApiEnrollmentContact?) {
    // A null value throws instead of being written as JSON null; callers that need null must use
    // the nullSafe() wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enrollmentId")
    uUIDAdapter.toJson(writer, value.enrollmentId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.givenName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.familyName)
    writer.name("email")
    emailAdapter.toJson(writer, value.email)
    writer.name("businessPhone")
    nationalPhoneNumberDigitsAdapter.toJson(writer, value.phoneNumber)
    // leadSource is written even when it holds the default, so a round trip turns an absent key
    // into an explicit "android".
    writer.name("leadSource")
    stringAdapter.toJson(writer, value.leadSource)
    writer.name("optIntoMessaging")
    booleanAdapter.toJson(writer, value.optIntoMarketing)
    writer.endObject()
  }
}
