/*
 * Adapts an Arrow Raise over LCE so that Loading and Error states end a computation early while
 * Content yields its value. All raising goes through the wrapped Raise.
 */
package com.pribedex.mobile.app.core.ui.state

import arrow.core.Either
import arrow.core.raise.Raise

@JvmInline
value class LceRaise<E>(val raise: Raise<LCE<E, *>>) : Raise<LCE<E, *>> {
    override fun raise(r: LCE<E, *>): Nothing = raise.raise(r)

    override fun <B> Either<LCE<E, *>, B>.bind(): B =
        with(raise) { this@bind.bind() }

    /**
     * Unwraps Content; any Loading or Error is raised unchanged and aborts the enclosing block.
     */
    fun <A> bindOrRaise(lce: LCE<E, A>): A =
        when (lce) {
            is LCE.Content -> lce.value
            is LCE.Error -> raise.raise(lce)
            LCE.Loading -> raise.raise(lce)
        }
}
