// Stand-in for the Kodein 6 names, which kodein-di 7 no longer ships and no registry serves: thin aliases over the served kodein-di 7.
package org.kodein.di

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

typealias Kodein = DI

/** A [DIAware] that names its container `kodein`. */
interface KodeinAware : DIAware {
    val kodein: Kodein

    override val di: DI get() = kodein
}

/** Subclassed anonymously (`object : TypeReference<X>() {}`) to capture the type X. */
abstract class TypeReference<T> {
    val superType: Type =
        (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
            ?: throw IllegalStateException("TypeReference must be subclassed with a type argument")
}

/** The type token for the type captured by [ref]. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> TT(ref: TypeReference<T>): TypeToken<T> = typeToken(ref.superType) as TypeToken<T>
