package app.reporting

import android.view.View
import com.uxcam.screenshot.state.ScreenshotStateHolder
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * [InvocationHandler] that stores the first argument of a proxied call in the
 * `googleMap` field of [stateHolder].
 *
 * @property stateHolder The shared [ScreenshotStateHolder] instance.
 * @property mapView Object referenced weakly when it is a [View].
 */
class GoogleMapFieldHandler(
    val stateHolder: ScreenshotStateHolder,
    val mapView: Any?
) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        // args must be non-null and hold at least one element, or this throws.
        val googleMap = args!![0]
        // Looks only at fields declared by the runtime class of stateHolder and throws
        // NoSuchFieldException if none is named googleMap.
        val field = stateHolder::class.java.getDeclaredField("googleMap")
        // Needed to write the field when it is not public.
        field.isAccessible = true
        field[stateHolder] = googleMap
        WeakReference(mapView as? View)
        // Returning null makes the proxy throw if the proxied method has a primitive return type.
        return null
    }
}
