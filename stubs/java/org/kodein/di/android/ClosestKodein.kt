// Stand-in for the Kodein 6 names, which kodein-di 7 no longer ships and no registry serves: thin aliases over the served kodein-di 7.
package org.kodein.di.android

import android.content.Context
import androidx.fragment.app.Fragment
import org.kodein.di.android.x.closestDI as fragmentClosestDI

/** In a Context (activity, service): the closest DI of this context. */
fun closestKodein() = closestDI()

fun closestKodein(context: Context) = closestDI(context)

fun closestKodein(getContext: () -> Context) = closestDI(getContext)

/** In a fragment: the closest DI of its host. */
fun Fragment.closestKodein() = fragmentClosestDI()
