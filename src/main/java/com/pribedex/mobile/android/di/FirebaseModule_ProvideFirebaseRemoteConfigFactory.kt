/*
 * Builds the FirebaseRemoteConfig by hand: it reads entry/key/value pairs from a fixed XML
 * resource into a map, wraps the map in a ConfigContainer and hands it to the config's cache
 * client. The Factory's get delegates to the companion function with a null module. A missing
 * Resources object, a parse error or an IO error is logged, not thrown, and any pairs read before
 * the failure are still used. The cache step's task is started but never awaited, so callers get
 * the config without waiting for it.
 */
package com.pribedex.mobile.android.di

import android.content.res.Resources
import android.util.Log
import com.datadog.trace.api.a_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class FirebaseModule_ProvideFirebaseRemoteConfigFactory : Factory<FirebaseRemoteConfig> {
    /**
     * The companion function reads nothing from the module, so passing null here loses nothing.
     */
    override fun get(): FirebaseRemoteConfig {
        return provideFirebaseRemoteConfig(null)
    }

    companion object {
        fun provideFirebaseRemoteConfig(module: FirebaseModule?): FirebaseRemoteConfig {
            module?.javaClass
            // Looks up the RemoteConfigComponent of the default FirebaseApp and takes the instance
            // registered under "firebase".
            val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseApp.getInstance().get<RemoteConfigComponent>(
                RemoteConfigComponent::class.java
            ).get("firebase")
            val container: ConfigContainer
            val hashMap: java.util.HashMap<String?, String> =
                HashMap<String?, String>()
            // Both are declared outside the try so the finally block can close the parser; parser
            // stays null when no Resources were found.
            var type = 0
            var parser: android.content.res.XmlResourceParser? = null
            try {
                val named: Resources? = firebaseRemoteConfig.a.getResources()
                // Without Resources the map stays empty, yet the code still builds and stores an
                // empty container below.
                if (named == null) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                } else {
                    val xmlResourceParser: android.content.res.XmlResourceParser = named.getXml(2132017157)
                    parser = xmlResourceParser
                    type = xmlResourceParser.getEventType()
                    var str: String? = null
                    var str2: String? = null
                    var str3: String? = null
                    // Event 2 stores the current tag name in str, event 4 reads the text under
                    // that tag, event 3 ends the tag, and the loop stops when next returns 1.
                    while (type != 1) {
                        if (type == 2) {
                            str = xmlResourceParser.getName()
                        } else if (type == 3) {
                            if (xmlResourceParser.getName()
                                    .equals("entry")
                            ) {
                                // For example, an entry with key text "a" and value text "b" puts
                                // a=b; a later entry with the same key overwrites it, and an entry
                                // lacking either text is dropped.
                                if (str2 != null && str3 != null) {
                                    hashMap.put(str2, str3)
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                // Both are cleared after each entry so a key or value cannot leak
                                // into the next entry.
                                str2 = null
                                str3 = null
                            }
                            // Cleared on every event 3, so text that follows a closing tag is
                            // skipped by the str != null check.
                            str = null
                        } else {
                            if (type == 4 && str != null) {
                                // Text becomes the key only when the tag name hashes to the first
                                // constant and also equals "key", and the value only when it
                                // hashes to the second and equals "value"; any other text logs a
                                // warning.
                                val hashCode: Int = str.hashCode()
                                if (hashCode != 106079) {
                                    if (hashCode == 111972721 && str.equals("value")) {
                                        str3 = xmlResourceParser.getText()
                                    } else {
                                        Log.w(
                                            "FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML."
                                        )
                                    }
                                } else if (str.equals("key")) {
                                    str2 = xmlResourceParser.getText()
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML."
                                    )
                                }
                            }
                        }
                        type = xmlResourceParser.next()
                    }
                }
            } catch (e: XmlPullParserException) {
                // If the third entry fails to parse, the first two pairs stay in the map and still
                // become defaults.
                Log.e(
                    "FirebaseRemoteConfig",
                    "Encountered an error while parsing the defaults XML file.",
                    e
                )
            } catch (e2: IOException) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Encountered an error while parsing the defaults XML file.",
                    e2
                )
            } finally {
                // Runs after a parse failure too, so the resource parser is always released once
                // opened.
                parser?.close()
            }
            try {
                val builder: ConfigContainer.Builder = ConfigContainer.newBuilder()
                // The collected map is converted to a JSONObject and set on the builder before
                // build.
                builder.a = JSONObject(hashMap)
                container = builder.build()
            } catch (e3: JSONException) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "The provided defaults map could not be processed.",
                    e3
                )
                // When the map cannot be processed, the config is returned without the cache step.
                Tasks.forResult<Void>(null)
                return firebaseRemoteConfig
            }
            val configCacheClient: ConfigCacheClient = firebaseRemoteConfig.f
            // The cache client's d returns a task that gets a success continuation on the direct
            // executor; nothing waits for it.
            val taskDefaults2 = configCacheClient.d(container)
            taskDefaults2.onSuccessTask(
                FirebaseExecutors.directExecutor(),
                a_2(24)
            )

            // Returned while the cache task may still be running.
            return firebaseRemoteConfig
        }
    }
}
