/*
 * Converts UserRoleResponse to and from a JSON object with Moshi. fromJson clears mask bits 0 to 2
 * as roleId, roleName and accounts are read. It then builds the object through the plain
 * constructor when all three keys were present, or through a cached reflective defaults
 * constructor otherwise. Accounts pass through an adapter for List<AccountResponse>, so each
 * element is decoded as an AccountResponse object.
 */
package com.pribedex.mobile.android.data.models.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserRoleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserRoleResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("roleId", "roleName",
        "accounts")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "roleId")

    private val accountsAdapter: JsonAdapter<List<AccountResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AccountResponse::class.java), emptySet(),
            "accounts")

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserRoleResponse)"
    }

    @Volatile
    private var cachedConstructor: Constructor<UserRoleResponse>? = null

    override fun fromJson(reader: JsonReader): UserRoleResponse {
        var mask0 = -1
        reader.beginObject()
        var roleId: String? = null
        var roleName: String? = null
        var accounts: List<AccountResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    roleId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    roleName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // Unlike the string fields, accounts is non-null, so an explicit JSON null
                    // fails here with a JsonDataException that names the path, instead of reaching
                    // the constructor.
                    accounts = accountsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accounts",
                        "accounts", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // With mask 0xfffffff8, accounts was read and checked non-null, which keeps the cast below
        // valid.
        return if (mask0 == 0xfffffff8.toInt()) {

            UserRoleResponse(
                roleId = roleId,
                roleName = roleName,
                accounts = accounts as List<AccountResponse>
            )
        } else {
            // Some properties were absent: let the synthetic defaults constructor fill them in
            var localConstructor: Constructor<UserRoleResponse>? = cachedConstructor
            if (localConstructor == null) {
                // The parameters are the three fields, then the mask Int and the marker that the
                // Kotlin defaults constructor takes.
                localConstructor = UserRoleResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor
            }

            // Here accounts may still be null when its key was absent; the set bit 2 makes the
            // constructor ignore it and use emptyList instead.
            localConstructor.newInstance(roleId, roleName, accounts, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UserRoleResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roleId")
        stringAdapter.toJson(writer, value.roleId)

        writer.name("roleName")
        stringAdapter.toJson(writer, value.roleName)

        writer.name("accounts")
        accountsAdapter.toJson(writer, value.accounts)

        writer.endObject()
    }
}
