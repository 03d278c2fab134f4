/*
 * Abstract base that lets Java subclasses act as Kotlin two-argument functions.
 */
package app.functions;

import kotlin.jvm.functions.Function2;

public abstract class TwoArgFunction implements Function2 {
}
