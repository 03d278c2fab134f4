package com.pribedex.mobile.app.core.data.session.remote.serializers

import androidx.compose.runtime.internal.StabilityInferred
import app.callbacks.DependencyFactory
import com.pribedex.mobile.app.core.data.session.remote.dtos.APITspProvidersName
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@StabilityInferred(parameters = 0)
object APITspProvidersNameSerializer {

    /**
     * Every fixed provider under its name, built on first use and shared afterwards. Keys match
     * exactly, so case or spacing variants are not found here.
     */
    @Suppress("UNCHECKED_CAST")
    private val knownNames: Lazy<Map<String, APITspProvidersName>> =
        lazy(DependencyFactory(0) as () -> Map<String, APITspProvidersName>)

    // An Android application id: two or more dot-separated parts, each starting with a letter.
    private val packageNameValidator = object {
        private val pattern = Regex("[a-zA-Z][a-zA-Z0-9_]*(\\.[a-zA-Z][a-zA-Z0-9_]*)+")

        fun isValid(value: String): Boolean = pattern.matches(value)
    }

    @FromJson
    fun deserialize(string: String?): APITspProvidersName? {
        // Null or blank input gives null, not None.
        if (string.isNullOrBlank()) return null

        // An unknown string that fails the validator becomes None rather than null.
        return knownNames.value[string]
            // Not a known value, then assume it is a package name and apply the appropriate validator.
            ?: if (packageNameValidator.isValid(string)) {
                APITspProvidersName.PackageAuthIntegration(string)
            } else {
                APITspProvidersName.None
            }
    }

    /**
     * A null provider is written as null.
     */
    @ToJson
    fun serialize(providerName: APITspProvidersName?): String? = providerName?.name
}
