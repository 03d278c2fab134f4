/*
 * Reads and writes APIEnrollmentReviewBody as a JSON object for Moshi. When the adapter is built,
 * it looks up one Moshi adapter per field type, and every fromJson and toJson call reuses them.
 * fromJson reads the object key by key, matching each name against a fixed option table. It builds
 * the body only after the closing brace, so required values are checked once the whole object has
 * been seen. toJson writes the three keys in a fixed order.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.confirmation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantSemicolon", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "unused"
)
public class APIEnrollmentReviewBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<APIEnrollmentReviewBody>() {
  /**
   * The order here fixes the indexes that selectName returns: 0 is enrollmentId, 1 is
   * shippingAddress and 2 is TermsAndConditionsAccepted. Matching is exact, so a key spelled
   * termsAndConditionsAccepted is skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enrollmentId", "shippingAddress",
      "TermsAndConditionsAccepted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
      "enrollmentId")

  private val shippingAddressAdapter: JsonAdapter<ShippingAddress?> =
      moshi.adapter(ShippingAddress::class.java, kotlin.collections.emptySet(), "shippingAddress")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "termsAndConditionsAccepted")

  /**
   * The capacity of 45 is the exact length of the result: 21 characters of prefix, 23 for the
   * class name and 1 for the closing parenthesis.
   */
  @Suppress("unused", "ForbiddenVoid")
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("APIEnrollmentReviewBody").append(')') }

  public override fun fromJson(reader: JsonReader): APIEnrollmentReviewBody {
    var enrollmentId: String? = null
    var shippingAddress: ShippingAddress? = null
    // A null local means the key has not been seen yet. If the input repeats a key, the later
    // value overwrites the earlier one.
    var termsAndConditionsAccepted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> enrollmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enrollmentId",
            "enrollmentId", reader)
        1 -> shippingAddress = shippingAddressAdapter.fromJson(reader)
        2 -> termsAndConditionsAccepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "termsAndConditionsAccepted", "TermsAndConditionsAccepted", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // A missing enrollmentId or TermsAndConditionsAccepted key throws a missing-property error
    // here. shippingAddress has no such check, so an absent key leaves it null.
    return APIEnrollmentReviewBody(
        enrollmentId = enrollmentId ?: throw Util.missingProperty("enrollmentId", "enrollmentId", reader),
        shippingAddress = shippingAddress,
        termsAndConditionsAccepted = termsAndConditionsAccepted ?: throw Util.missingProperty(
            "termsAndConditionsAccepted", "TermsAndConditionsAccepted", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: APIEnrollmentReviewBody?) {
    // A null value is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enrollmentId")
    stringAdapter.toJson(writer, value.enrollmentId)
    writer.name("shippingAddress")
    shippingAddressAdapter.toJson(writer, value.shippingAddress)
    writer.name("TermsAndConditionsAccepted")
    booleanAdapter.toJson(writer, value.termsAndConditionsAccepted)
    writer.endObject()
  }
}
