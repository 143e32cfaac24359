// Stand-in for the Kodein 6 names, which kodein-di 7 no longer ships and no registry serves: thin aliases over the served kodein-di 7.
package org.kodein.di.generic

import org.kodein.di.DIAware
import org.kodein.di.DirectDIAware
import org.kodein.di.LazyDelegate
import org.kodein.di.instance as diInstance

inline fun <reified T : Any> DIAware.instance(tag: Any? = null): LazyDelegate<T> = diInstance(tag)

inline fun <reified T : Any> DirectDIAware.instance(tag: Any? = null): T = diInstance(tag)
