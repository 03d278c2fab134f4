package androidx.room

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.sqlite.SQLiteConnection

/**
 * Function1 that runs [tile] for the connection or keyboard action passed in; [id] selects
 * which kind of argument is expected.
 */
internal class AdaptingFunction1(
    val id: Int,
    val tile: Function0<Any?>,
) : Function1<Any?, Any?> {
    /**
     * The argument is only type-checked; a wrong type throws ClassCastException.
     */
    override fun invoke(obj: Any?): Any? = when (id) {
        0 -> {
            obj as SQLiteConnection
            tile()
        }

        else -> {
            obj as KeyboardActionScope
            tile()
            // The result of tile is discarded here, unlike id 0.
            Unit
        }
    }
}
