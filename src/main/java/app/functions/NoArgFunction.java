/*
 * Abstract base that lets Java subclasses act as Kotlin zero-argument functions.
 */
package app.functions;

import kotlin.jvm.functions.Function0;

public abstract class NoArgFunction implements Function0 {
}
