/*
 * Moshi adapter for APIAlertImage. fromJson walks the object once, reads each known key through a
 * shared String adapter and records in a bit mask which keys appeared. If all four appeared it
 * calls the primary constructor; otherwise it calls Kotlin's synthetic defaults constructor with
 * that mask. toJson writes all four fields in a fixed order.
 */
package com.pribedex.mobile.app.core.data.alertImage.remote.dtos

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class APIAlertImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<APIAlertImage>() {
  /**
   * selectName returns indexes in this order, so the when branches 0 to 3 depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "imageUrl",
      "updatedAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet<Annotation>(), "id")

  @Volatile
  private var constructorRef: Constructor<APIAlertImage>? = null

  public override fun toString(): String = buildString(capacity = 35) {
      append("GeneratedJsonAdapter(").append("APIAlertImage").append(')') }

  public override fun fromJson(reader: JsonReader): APIAlertImage {
    var id_: String? = null
    var name_: String? = null
    var imageUrl_: String? = null
    var updatedAt_: String? = null
    // Each cleared bit marks a property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped. A repeated key overwrites the earlier value and
      // clears the same bit again.
      when (reader.selectName(options)) {
        0 -> {
          id_ = stringAdapter.fromJson(reader)
          // An explicit JSON null throws here rather than falling back to the default.
          if (id_ == null) {
              throw Util.unexpectedNull("id", "id", reader)
            }

          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        1 -> {
          name_ = stringAdapter.fromJson(reader)
          if (name_ == null) {
              throw Util.unexpectedNull("name", "name", reader)
            }

          mask0 = mask0 and 2.inv()
        }
        2 -> {
          imageUrl_ = stringAdapter.fromJson(reader)
          if (imageUrl_ == null) {
              throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
            }

          mask0 = mask0 and 4.inv()
        }
        3 -> {
          updatedAt_ = stringAdapter.fromJson(reader)
          if (updatedAt_ == null) {
              throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
            }

          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // -1 has every bit set. Clearing bits 1, 2, 4 and 8 leaves ...11110000, which is -16 and means
    // all four fields were read.
    if (mask0 == -16) {
        return APIAlertImage(id_ as String, name_ as String, imageUrl_ as String, updatedAt_ as
          String)
      }

    // Some properties are missing, so the synthetic constructor fills in their defaults.
    val localConstructor: Constructor<APIAlertImage> = this.constructorRef
        ?: APIAlertImage::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
    // Set bits tell the synthetic constructor which arguments to replace with defaults. For
    // example, with only id and name read, mask0 is -4, so imageUrl and updatedAt take their
    // defaults. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        id_,
        name_,
        imageUrl_,
        updatedAt_,
        mask0,
        null,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: APIAlertImage?): Unit {
    // Only non-null values are accepted; callers that need null must wrap the adapter with
    // nullSafe.
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("updatedAt")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
