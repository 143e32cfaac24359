/*
 * Shows the list of smart integrations and opens the details screen for the one the user picks.
 * The recycler view gets an adapter that reports taps back to this fragment through the selection
 * listener. The adapter also gets a logo retriever built on an app store endpoint from the
 * dependency container. The picked integration and its image URL are passed to the details
 * destination as navigation arguments.
 */
package com.velnoren.sensi.smartintegrations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velnoren.sensi.R
import com.velnoren.sensi.api.endpoints.AppstoreEndpoint
import com.velnoren.sensi.util.wrappers.IFirebaseRemoteConfig

import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.direct
import org.kodein.di.instance

@StabilityInferred(parameters = 0)
class SmartIntegrationsFragment : Fragment(), DIAware, SmartIntegrationsSelectionListener {

    /**
     * Finds the nearest DI container in the fragment hierarchy, which the instance lookups below
     * use.
     */
    override val di by closestDI()
    val firebaseBinder: IFirebaseRemoteConfig by instance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.smart_integrations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no such recycler view, the safe call skips the setup and no adapter is
        // attached.
        view.findViewById<RecyclerView>(R.id.smart_integrations_recycler_view)?.run {
            adapter =
                SmartIntegrationsAdapter(
                    this@SmartIntegrationsFragment, AppstoreLogoRetriever(
                        di.direct.instance<AppstoreEndpoint>()
                    )
                )
            // A span count of 1 makes the grid a single column.
            layoutManager = GridLayoutManager(requireContext(), 1)
            itemAnimator = DefaultItemAnimator()
        }
    }

    override fun smartIntegrationSelected(integration: SmartIntegrations, imageUrl: String?) {
        // Navigates only while the list is still the current destination, so a tap that arrives
        // after navigation has started does nothing.
        findNavController().takeIf { it.currentDestination?.id == R.id.smartIntegrationsListFragment }
            ?.let {
                val action = R.id.action_goto_smart_integration_details
                // The keys come from the details fragment, which reads the integration back as a
                // parcelable; the image URL may be null.
                val args = Bundle().apply {
                    putParcelable(SmartIntegrationsDetailsFragment.SMART_INTEGRATION, integration)
                    putString(SmartIntegrationsDetailsFragment.SMART_INTEGRATION_IMAGE_URL, imageUrl)
                }
                it.navigate(action, args)
            }
    }
}
