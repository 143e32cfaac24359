package com.velnoren.sensi.environmentalcontrols

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velnoren.sensi.util.ViewPagerFragmentHolder

/**
 * The [FragmentStateAdapter] responsible for swiping between the thermostat state tabs.
 *
 * @property parentFragment the parent Fragment required to init the FragmentStateAdapter
 * @property pagerFragmentHolder holds the list of Fragments used by the adapter
 * EFFECTS: allow swiping between the thermostat view tabs.
 */
class SwipePageAdapter(
    parentFragment: Fragment,
    private val pagerFragmentHolder: ViewPagerFragmentHolder
) : FragmentStateAdapter(parentFragment) {
    /**
     * Reads the list size on each call, so it follows changes to the holder's list.
     */
    override fun getItemCount(): Int = pagerFragmentHolder.fragments.size
    /**
     * Returns the stored instance, not a new one; position must lie in 0 until fragments.size.
     */
    override fun createFragment(position: Int): Fragment =
        pagerFragmentHolder.fragments[position]
}
