/*
 * Shows the integration acknowledgement for a link request carried in the launching intent.
 * onCreate builds the icon and account-linking view models through their factories from
 * DI-provided dependencies, reads the payload, starts the icon fetch and hands everything to the
 * Compose screen. A missing payload shows an error screen and returns before any fetch.
 * createIntent is the way to build the launching intent, since it stores the payload under the key
 * that onCreate reads.
 */
package com.velnoren.sensi.smartintegrations.integrationacknowledgement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.api.endpoints.AppstoreEndpoint
import com.velnoren.shared.mobileaccountlink.MobileAccountLinkingViewModel
import com.velnoren.shared.restclient.apis.MobileAccountLinkingApi
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import timber.log.Timber

/**
 * This class is to display the integration acknowledgement message
 */
class IntegrationAcknowledgementActivity : ComponentActivity(), DIAware {

    /**
     * Each dependency below is resolved from the closest DI container on first access, not at
     * construction.
     */
    override val di: DI by closestDI()
    private val appstoreEndpoint: AppstoreEndpoint by instance()
    private val accountLinkingApi: MobileAccountLinkingApi by instance()
    private val uriLaunchHelper: UriLaunchHelperInterface by instance()
    private val analyticsWrapper: IAnalyticsWrapper by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider keeps the same instance across configuration changes, so the factory
        // runs only on first creation, but the fetch below repeats on every onCreate.
        val appstoreIconViewModel = ViewModelProvider(this, AppstoreIconViewModelFactory(appstoreEndpoint))
            .get(AppstoreIconViewModel::class.java)

        val accountLinkingViewModel = ViewModelProvider(this, AccountLinkingViewModelFactory(accountLinkingApi))
            .get(MobileAccountLinkingViewModel::class.java)

        // Extract payload from intent
        val payload = intent.getParcelableExtra<MobileAccountLinkingPayload>(INTEGRATION_PAYLOAD)
        if (payload == null) {
            Timber.e("Integration payload was missing")
            setContent {
                MissingPayloadScreen()
            }
            return
        }

        // iconRes is a string resource, so getString yields the app store id passed to the lookup.
        val data = IntegrationAcknowledgmentViewData.clientToViewData(payload.integrationType)
        // Populate Appstore Icon
        appstoreIconViewModel.fetchAppstoreIconUrl(getString(data.iconRes))

        setContent {
            IntegrationAcknowledgementScreen(
                appStoreIconViewModel = appstoreIconViewModel,
                accountLinkingViewModel = accountLinkingViewModel,
                uriLaunchHelper = uriLaunchHelper,
                data = data,
                payload = payload,
                onEvent = { analyticsWrapper.addEvent("IntegrationAcknowledgementActivity", mapOf("step" to "Next step  button")) }
            )
        }
    }

    companion object {
        const val INTEGRATION_PAYLOAD = "integration_payload"

        /**
         * CLEAR_TASK takes effect only together with NEW_TASK; combined, they start this activity
         * as the root of a fresh task with nothing beneath it.
         */
        fun createIntent(context: Context, integrationPayload: MobileAccountLinkingPayload): Intent {
            val intent = Intent(context, IntegrationAcknowledgementActivity::class.java)
            // Prevent back button navigation to previous screens
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(INTEGRATION_PAYLOAD, integrationPayload)
            return intent
        }
    }
}
