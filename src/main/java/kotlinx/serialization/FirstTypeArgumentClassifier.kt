package kotlinx.serialization

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * The element classifier that parametrizedSerializerOrNull asks for when the class is an array:
 * the classifier of the first type argument. [kind] only tells the nullable cache's use (1) from
 * the plain one (0).
 */
internal class FirstTypeArgumentClassifier(private val types: List<KType>, private val kind: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = types[0].classifier
}
