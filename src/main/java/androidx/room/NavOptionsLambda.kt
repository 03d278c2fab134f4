package androidx.room

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options that clear the whole back stack, so Back cannot return to the screens left
 * behind; [kind] tells the callers (19 after enrollment, 29 back to login) apart.
 */
class NavOptionsLambda(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.popUpTo(0) { inclusive = true }
}
