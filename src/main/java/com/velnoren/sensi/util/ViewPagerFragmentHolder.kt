package com.velnoren.sensi.util

import androidx.fragment.app.Fragment

/**
 * The pages of a pager, in order: the environmental controls screen adds its weather page and,
 * when the thermostat has one, its outdoor sensor page.
 */
class ViewPagerFragmentHolder {
    val fragments = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun isFragmentAdded(type: Class<out Fragment>): Boolean = fragments.any { type.isInstance(it) }

    fun removeFragment(type: Class<out Fragment>) {
        fragments.removeAll { type.isInstance(it) }
    }
}
