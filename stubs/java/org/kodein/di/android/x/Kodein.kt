// Stand-in for the Kodein 6 names, which kodein-di 7 no longer ships and no registry serves: thin aliases over the served kodein-di 7.
package org.kodein.di.android.x

import androidx.fragment.app.Fragment

/** In a fragment: the closest DI of its host. */
fun Fragment.kodein() = closestDI()
