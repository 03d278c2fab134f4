/*
 * Converts APIUserWithProfileInfo to and from a JSON object through Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed name table and hands each value to a per-type
 * adapter obtained once from the Moshi instance. It builds the data object only after the whole
 * object is consumed. toJson writes the nine wire keys back in a fixed order.
 */
package com.pribedex.mobile.app.core.data.user.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.UUID

class APIUserWithProfileInfoJsonAdapter(moshi: Moshi) : JsonAdapter<APIUserWithProfileInfo>() {
    /**
     * The order here is the contract with the when in fromJson: selectName returns the index in
     * this list, so "userId" is 0 and "accountNumbers" is 8. Reordering one side without the other
     * puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "firstName",
        "lastName",
        "emailAddress",
        "phoneNumber",
        "isInvited",
        "isEulaRequired",
        "roleName",
        "accountNumbers"
    )

    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "id")

    /**
     * One adapter serves all four nullable text fields; the third argument only names the field in
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isInvited")

    private val roleTypeAdapter: JsonAdapter<APIRoleTypes> =
        moshi.adapter(APIRoleTypes::class.java, emptySet(), "roleType")

    /**
     * Built as List<java.lang.Long> through Types so that the element type is kept at runtime.
     */
    private val accountNumbersAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Long::class.javaObjectType), emptySet(), "accounts")

    override fun toString(): String {
        return StringBuilder(44).append("GeneratedJsonAdapter(APIUserWithProfileInfo)").toString()
    }

    override fun fromJson(reader: JsonReader): APIUserWithProfileInfo {
        // Each slot starts as null, so after the loop null means the key never arrived; a repeated
        // key simply overwrites the earlier value.
        var id: UUID? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phone: String? = null
        var isInvited: Boolean? = null
        // Holds the value read from the isEulaRequired key, which is passed to isEulaRequired
        // unchanged.
        var isEulaAccepted: Boolean? = null
        var roleType: APIRoleTypes? = null
        var accountIds: List<Long>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A required field that is present but decodes to null fails here with
                // unexpectedNull; an absent key is caught later by missingProperty.
                0 -> id = uuidAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "userId", reader)

                // Text fields accept null and stay null when the key is missing.
                1 -> firstName = stringAdapter.fromJson(reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                3 -> email = stringAdapter.fromJson(reader)
                4 -> phone = stringAdapter.fromJson(reader)
                5 -> isInvited = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isInvited", "isInvited", reader)

                6 -> isEulaAccepted = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEulaRequired", "isEulaRequired", reader)

                7 -> roleType = roleTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("roleType", "roleName", reader)

                8 -> accountIds = accountNumbersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accounts", "accountNumbers", reader)
            }
        }

        // Building only after the object is closed means a missing required field is reported
        // after the whole object has been read.
        reader.endObject()

        return APIUserWithProfileInfo(
            id = id ?: throw Util.missingProperty("id", "userId", reader),
            firstName = firstName,
            lastName = lastName,
            email = email,
            phoneNumber = phone,
            isInvited = isInvited ?: throw Util.missingProperty("isInvited", "isInvited", reader),
            isEulaRequired = isEulaAccepted ?: throw Util.missingProperty(
                "isEulaRequired",
                "isEulaRequired",
                reader
            ),
            roleType = roleType ?: throw Util.missingProperty("roleType", "roleName", reader),
            accounts = accountIds ?: throw Util.missingProperty(
                "accounts",
                "accountNumbers",
                reader
            )
        )
    }

    /**
     * Writes all nine keys on every call; a null value is rejected up front instead of being
     * written.
     */
    override fun toJson(writer: JsonWriter, value: APIUserWithProfileInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("userId")
        uuidAdapter.toJson(writer, value.id)

        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)

        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)

        writer.name("emailAddress")
        stringAdapter.toJson(writer, value.email)

        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)

        writer.name("isInvited")
        booleanAdapter.toJson(writer, value.isInvited)

        writer.name("isEulaRequired")
        booleanAdapter.toJson(writer, value.isEulaRequired)

        writer.name("roleName")
        roleTypeAdapter.toJson(writer, value.roleType)

        writer.name("accountNumbers")
        accountNumbersAdapter.toJson(writer, value.accounts)

        writer.endObject()
    }
}
