/*
 * A single two-argument function whose `selector`, fixed at construction, chooses one of 29
 * bodies: user-state comparisons, a web view state saver, settings row keys, coroutine context
 * folds, serializer lookups and notification channel setup. Every branch first casts both
 * arguments to the types it expects, so passing a pair that does not match the selector throws
 * `ClassCastException` before any work is done. No state is kept between calls; each result
 * depends only on the selector and the two arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.pribedex.mobile.android

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.core.app.NotificationChannelCompat
import com.pribedex.mobile.android.ui.common.webview.PrePassWebViewState
import com.pribedex.mobile.app.core.data.tsp.TSPUserState
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.notification.common.channels.applyLightAndVibration
import com.pribedex.mobile.app.core.notification.common.channels.setSoundResource
import com.pribedex.mobile.app.feature.settings.model.SettingsAlertItemData
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.FirstTypeArgumentClassifier
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Two-argument lambda shared by several call sites; [selector] picks the body that runs. */
class SwitchingFunction2(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Selectors 0 to 28 have their own branches; any other value, negative ones included, falls to
     * the last notification branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (selector) {
        // Two user states count as equal when provider and user match.
        0 -> {
            val previous = first as TSPUserState
            val next = second as TSPUserState
            // The tokens are not compared, so two states that differ only by a refreshed token
            // count as equal here. Selector 8 does the reverse.
            previous.tspConfiguration.tspProvider == next.tspConfiguration.tspProvider && previous.tspUserId == next.tspUserId
        }
        // Saves the web view state into a map for rememberSaveable.
        1 -> {
            first as SaverScope
            val state = second as PrePassWebViewState
            // A new Bundle is made on each save. When `webView` is null the bundle stays empty but
            // is still stored, so the saved map has all three keys either way.
            val bundle = Bundle()
            state.webView?.saveState(bundle)
            mapOf(
                "pagetitle" to state.pageTitle,
                "lastloaded" to state.lastLoadedUrl,
                "bundle" to bundle,
            )
        }
        // Selectors 2, 3, 5 and 7 only check their argument types and return Unit; selector 4 does
        // the same but returns an empty list.
        2 -> {
            first as Boolean
            second as Boolean
            Unit
        }
        3 -> {
            first as EnrollmentVehicle
            second as EnrollmentVehicle
            Unit
        }
        4 -> {
            first as EnrollmentVehicle
            second as EnrollmentFleetInformation
            emptyList<Any?>()
        }
        5 -> {
            first as Boolean
            second as SettingsAlertItemData
            Unit
        }
        // Item key for a settings alert row.
        6 -> {
            // The index is cast but unused, so two rows with the same title get the same key.
            first as Int
            val setting = second as SettingsAlertItemData
            // Every row without a title gets the same empty key.
            setting.title ?: ""
        }
        7 -> {
            first as PointerInputChange
            second as Float
            Unit
        }
        8 -> {
            val prev = first as TSPUserState
            val next = second as TSPUserState
            // Only the access token is compared, so a change of provider or user id that keeps the
            // same token reads as equal.
            prev.tspToken.accessToken == next.tspToken.accessToken
        }
        9 -> {
            val builder = first as NotificationChannelCompat.Builder
            val context = second as Context
            // Selectors 9 and 20 to 26 apply light and vibration, then a name and a description
            // from string resources. Selectors 21 to 26 also set a sound.
            builder.applyLightAndVibration()
            builder.setName(context.getString(2131820665))
            builder.setDescription(context.getString(2131820664))
            Unit
        }
        // Joins context elements into a comma separated string.
        10 -> {
            val acc = first as String
            val element = second as CoroutineContext.Element
            // Folding elements A and B from an empty string gives "A", then "A, B". The empty
            // check keeps a leading separator off the first element.
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
        // Adds an element to a context, keeping the continuation interceptor outermost.
        11 -> {
            val acc = first as CoroutineContext
            val element = second as CoroutineContext.Element
            // Removing the element's key first makes the new element replace an existing one with
            // the same key instead of sitting beside it.
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) {
                element
            } else {
                // Example: `acc` holds a Job and a dispatcher, and the element is a name. Nothing
                // is removed, the dispatcher is the interceptor, and `left` is the Job, so the
                // result is ((Job, name), dispatcher).
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) {
                    CombinedContext(removed, element)
                } else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) {
                        // When the interceptor is all that remains, the element goes on the left
                        // so that the interceptor stays outermost.
                        CombinedContext(element, interceptor)
                    } else {
                        CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
        }
        12 -> {
            val hasCopyable = first as Boolean
            val element = second as CoroutineContext.Element
            // The flag stays true once set. Folded from false over a context, it tells whether any
            // element is copyable.
            hasCopyable || element is CopyableThreadContextElement<*>
        }
        // Copies copyable elements for a child context, adds the rest as they are.
        13 -> {
            val context = first as CoroutineContext
            val element = second as CoroutineContext.Element
            // The child gets its own copy from `copyForChild`, not the parent's instance.
            if (element is CopyableThreadContextElement<*>) context + element.copyForChild() else context + element
        }
        // Plain equality, so two nulls compare equal and a null never equals a non-null value.
        14 -> first == second
        15 -> {
            val count = first as Int
            second as CoroutineContext.Element
            // The element is only type-checked. Folded from 0, this counts a context's elements.
            count + 1
        }
        16 -> {
            val clazz = first as KClass<Any>
            val types = second as List<KType>
            // `!!` turns a null result from `serializersForParameters` into a
            // `NullPointerException`. Passing true asks it to fail on a missing type-argument
            // serializer.
            val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
            clazz.parametrizedSerializerOrNull(serializers, FirstTypeArgumentClassifier(types, 0))
        }
        17 -> {
            val clazz = first as KClass<Any>
            val types = second as List<KType>
            val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
            // The only differences from selector 16 are the index given to
            // `FirstTypeArgumentClassifier` and the nullable wrapper. The safe call leaves a null
            // lookup as null.
            clazz.parametrizedSerializerOrNull(serializers, FirstTypeArgumentClassifier(types, 1))?.nullable
        }
        18 -> {
            val builder = first as NotificationChannelCompat.Builder
            val context = second as Context
            // Selectors 18, 19, 27, 28 and the fallback set only a name: no light, vibration,
            // description or sound.
            builder.setName(context.getString(2131821559))
            Unit
        }
        19 -> {
            val builder = first as NotificationChannelCompat.Builder
            val context = second as Context
            builder.setName(context.getString(2131821117))
            Unit
        }
        20 -> {
            val builder = first as NotificationChannelCompat.Builder
            val context = second as Context
            builder.applyLightAndVibration()
            builder.setName(context.getString(2131820668))
            builder.setDescription(context.getString(2131820667))
            Unit
        }
        21 -> {
            val builder = first as NotificationChannelCompat.Builder
            val context = second as Context
            builder.applyLightAndVibration()
            builder.setName(context.getString(2131820743))
            builder.setDescription(context.getString(2131820742))
            // The sound is set after light and vibration. It takes the context as well as a raw
            // resource id.
            builder.setSoundResource(context, 2131755015)
            Unit
        }
        22 -> {
            val builder = first as NotificationChannelCompat.Builder
            val context = second as Context
            builder.applyLightAndVibration()
            builder.setName(context.getString(2131820745))
            builder.setDescription(context.getString(2131820744))
            builder.setSoundResource(context, 2131755011)
            Unit
        }
        23 -> {
            val builder = first as NotificationChannelCompat.Builder
            val context = second as Context
            builder.applyLightAndVibration()
            builder.setName(context.getString(2131820749))
            builder.setDescription(context.getString(2131820748))
            builder.setSoundResource(context, 2131755012)
            Unit
        }
        24 -> {
            val builder = first as NotificationChannelCompat.Builder
            val context = second as Context
            builder.applyLightAndVibration()
            builder.setName(context.getString(2131820760))
            builder.setDescription(context.getString(2131820759))
            builder.setSoundResource(context, 2131755014)
            Unit
        }
        25 -> {
            val builder = first as NotificationChannelCompat.Builder
            val context = second as Context
            builder.applyLightAndVibration()
            builder.setName(context.getString(2131820758))
            builder.setDescription(context.getString(2131820757))
            builder.setSoundResource(context, 2131755013)
            Unit
        }
        26 -> {
            val builder = first as NotificationChannelCompat.Builder
            val context = second as Context
            builder.applyLightAndVibration()
            builder.setName(context.getString(2131820783))
            builder.setDescription(context.getString(2131820782))
            builder.setSoundResource(context, 2131755017)
            Unit
        }
        27 -> {
            val builder = first as NotificationChannelCompat.Builder
            val context = second as Context
            builder.setName(context.getString(2131820752))
            Unit
        }
        28 -> {
            val builder = first as NotificationChannelCompat.Builder
            val context = second as Context
            builder.setName(context.getString(2131820790))
            Unit
        }
        else -> {
            val builder = first as NotificationChannelCompat.Builder
            val context = second as Context
            // This branch is reached for every selector not listed above, so an unexpected
            // selector still configures a channel name and returns Unit.
            builder.setName(context.getString(2131820786))
            Unit
        }
    }
}
