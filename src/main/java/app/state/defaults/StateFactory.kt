/*
 * Returns a value chosen by an integer kind, so one class can serve as several zero-argument
 * factories. The values are a Compose int state starting at 0, a debug log line, an empty map,
 * false and Unit. It also builds serializers for the first-login destination object and for two
 * provider enums, and a fixed list of provider configurations. Kinds 1 and 5 both return Unit, but
 * only kind 1 logs. The file-level suppression lets the code reach the serialization library's
 * internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.state.defaults

import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.feature.onboarding.navigation.FirstLoginDestination
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfig
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import com.pribedex.mobile.app.libs.tspinterceptor.models.TspIgnitionState
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Supplies initial values and serializers; [kind] selects what [invoke] returns.
 */
class StateFactory(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> mutableIntStateOf(0)

        1 -> {
            // Kind 1 is used for its side effect: it writes the first-login event name to the
            // debug log, then returns Unit.
            Log.d("AnalyticsUtil", "Delayed Log Sent: " + CommonAnalyticsEvent.FirstLogin.eventName)
            Unit
        }

        2 -> emptyMap<Any?, Any?>()

        3 -> ObjectSerializer(
            "com.pribedex.mobile.app.feature.onboarding.navigation.FirstLoginDestination",
            FirstLoginDestination,
            arrayOf<Annotation>()
        )

        4 -> false

        5 -> Unit

        6 -> {
            // Geotab is the only entry built here with an argument (false); the other entries are
            // referenced without construction.
            val geotab = TSPConfig.Geotab(false)
            listOf(
                TSPConfig.Samsara,
                TSPConfig.Omnitracs,
                TSPConfig.Opencab,
                TSPConfig.AcmeTsp,
                TSPConfig.Pedigree,
                TSPConfig.PlatformScience,
                TSPConfig.Eroad,
                TSPConfig.Welvavex,
                geotab,
                TSPConfig.PackageAuthIntegrationTsp
            )
        }

        7 -> {
            val values = TSPProviders.values()
            // serial names overriding the enum names; null keeps the enum name
            val names = arrayOf(
                null, null, null, "Acme TSP", null, null, null, null, null, "GENERICLAUNCHINTENTTSP",
                null, null, null
            )
            // There is one slot per name in the names array, all left null, so the loop below
            // pushes no entry annotations.
            val entryAnnotations = arrayOfNulls<Array<Annotation>>(13)
            val descriptor = EnumDescriptor(
                "com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders",
                values.size
            )
            // Providers are added in declaration order. Each is named by the override at its
            // index, else by its enum name, so index 3 becomes "Acme TSP" while index 0 keeps its
            // enum name. getOrNull keeps the loop from failing if there are more entries than the
            // 13 slots.
            values.forEachIndexed { index, provider ->
                val elementName = names.getOrNull(index) ?: provider.name
                descriptor.addElement(elementName, false)
                entryAnnotations.getOrNull(index)?.forEach { annotation ->
                    descriptor.pushAnnotation(annotation)
                }
            }
            // This pairs the enum values with the descriptor built above, so the serial names from
            // the loop are the ones used.
            EnumSerializer(
                "com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders",
                values,
                descriptor
            )
        }

        else -> createSimpleEnumSerializer(
            "com.pribedex.mobile.app.libs.tspinterceptor.models.TspIgnitionState",
            TspIgnitionState.values()
        )
    }
}
