package app.reporting

import android.view.View
import com.uxcam.screenshot.state.ScreenshotStateHolder
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * [InvocationHandler] that stores the first argument of a proxied call in the
 * `googleMap` field of [stateHolder] and then calls [method] on [mapView].
 *
 * @property stateHolder The shared [ScreenshotStateHolder] instance.
 * @property method Method invoked without arguments on [mapView]; a [View] result is referenced weakly.
 * @property mapView Receiver of [method].
 * @property variant Selects the branch taken in [invoke].
 */
class ReflectiveProxyHandler(
    val stateHolder: ScreenshotStateHolder,
    val method: Method,
    val mapView: Any?,
    val variant: Int
) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        // Both variants run the same steps.
        when (variant) {
            0 -> {
                val googleMap = args!![0]
                val field = stateHolder::class.java.getDeclaredField("googleMap")
                field.isAccessible = true
                // The field is written before method is called, so it stays set even if that call
                // throws.
                field[stateHolder] = googleMap
                // this.method is the property, not the parameter. It is called with no arguments,
                // and a null mapView fails unless the method is static.
                WeakReference(this.method.invoke(mapView) as? View)
                return null
            }

            else -> {
                val googleMap = args!![0]
                val field = stateHolder::class.java.getDeclaredField("googleMap")
                field.isAccessible = true
                field[stateHolder] = googleMap
                WeakReference(this.method.invoke(mapView) as? View)
                return null
            }
        }
    }
}
