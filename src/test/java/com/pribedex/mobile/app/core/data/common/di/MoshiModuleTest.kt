/*
 * Finds every generated JsonAdapter class in the compiled classes directory and resolves each
 * one's DTO through provideMoshi. Each DTO is fed an empty JSON object, and any failure other than
 * JsonDataException is collected. A provider-name value is also checked to survive a write and
 * read.
 */
package com.pribedex.mobile.app.core.data.common.di

import com.pribedex.mobile.app.core.data.session.remote.dtos.APITspProvidersName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import java.io.File
import java.lang.reflect.ParameterizedType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// Every REST response is read with the app's Moshi through the generated adapters. A body that leaves keys out
// must give the declared defaults (or name the missing required key), never a reflection failure.
class MoshiModuleTest {

    private val moshi = MoshiModule.provideMoshi()

    /**
     * Walks the code-source location of MoshiModule as a directory. Names containing '$' are
     * skipped, which leaves out nested and synthetic classes. Each relative path becomes a class
     * name by turning the path separators into dots.
     */
    private fun generatedAdapters(): List<Class<*>> {
        val root = File(MoshiModule::class.java.protectionDomain.codeSource.location.toURI())
        return root.walk()
            .filter { it.name.endsWith("JsonAdapter.class") && '$' !in it.name }
            .map { Class.forName(it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.')) }
            .filter { it.name.startsWith("com.pribedex.") && JsonAdapter::class.java.isAssignableFrom(it) }
            .toList()
    }

    @Test
    fun `every generated adapter reads an object with no keys`() {
        val adapters = generatedAdapters()
        // Guards the scan itself: if the walk found nothing, the failure list would be empty and
        // the test would pass vacuously.
        assertTrue(adapters.size > 40)
        val failures = adapters.mapNotNull { adapter ->
            val dto = (adapter.genericSuperclass as ParameterizedType).actualTypeArguments.single()
            try {
                // Looks the adapter up through Moshi by type, the same path production reads take,
                // rather than instantiating the generated class.
                moshi.adapter<Any>(dto).fromJson("{}")
                null
            } catch (missingRequiredKey: JsonDataException) {
                null
            } catch (e: Throwable) {
                "$dto: $e"
            }
        }
        // Comparing against an empty list prints every failing DTO together with its exception in
        // one report.
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun `a provider name reads back as the provider it was written from`() {
        val adapter = moshi.adapter(APITspProvidersName::class.java)
        // Writes the enum to JSON with toJson and reads it back with fromJson, checking that both
        // directions use the same name.
        assertEquals(APITspProvidersName.PlatformScience, adapter.fromJson(adapter.toJson(APITspProvidersName.PlatformScience)))
    }
}
