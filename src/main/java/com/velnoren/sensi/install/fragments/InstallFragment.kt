package com.velnoren.sensi.install.fragments

import androidx.fragment.app.Fragment

import com.velnoren.sensi.install.InstallationActivity

/**
 * Base class for installation fragments.
 * By default, it uses the parent [InstallationActivity] as [InstallFragmentListener],
 * but if needed, it can be subscribed to a different listener.
 */
abstract class InstallFragment : Fragment() {
    /**
     * Before the fragment is attached, reading this with no explicit listener throws from
     * requireActivity. The cast also fails if the host is not an InstallationActivity.
     */
    var installFragmentListener: InstallFragmentListener? = null
        get() {
            // Default to parent activity if no listener explicitly subscribed.
            if (field == null) {
                return requireActivity() as InstallationActivity
            }
            return field
        }
}
