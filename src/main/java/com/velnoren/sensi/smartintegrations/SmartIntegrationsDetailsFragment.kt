/*
 * Shows the details screen for one smart integration passed in as a fragment argument, and drives
 * its linking, unlinking and linked-status display. onViewCreated reads the SmartIntegrations
 * argument and fills in the text, sub buttons and main button. When the integration has a
 * linked-status client id, it also subscribes to that status so the labels and the unlink button
 * follow it. The main button either asks SmartIntegrationsDetailsViewModel to start app-to-app
 * linking, whose results come back through its observable, or opens a url in the in-app browser.
 * onResume asks for the status again each time, and all Rx subscriptions share one
 * CompositeDisposable.
 */
package com.velnoren.sensi.smartintegrations

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil3.load
import coil3.request.transformations
import coil3.transform.RoundedCornersTransformation
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.debounceClickListener
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.sensi.util.wrappers.PackageManagerWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import timber.log.Timber

class SmartIntegrationsDetailsFragment : Fragment(), DIAware {
    companion object {
        /**
         * Argument key for the Parcelable SmartIntegrations that onViewCreated reads; without it
         * no integration content is filled in.
         */
        const val SMART_INTEGRATION = "SMART_INTEGRATION"
        /**
         * Argument key for the icon image url, read on its own, so the icon loads even when the
         * integration argument is absent.
         */
        const val SMART_INTEGRATION_IMAGE_URL = "SMART_INTEGRATION_IMAGE_URL"
    }

    /**
     * Kodein resolves the container from the nearest DI scope, and the `by instance()` fields
     * below are looked up lazily through it.
     */
    override val di: DI by closestDI()

    private val analyticsWrapper: IAnalyticsWrapper by instance()

    @Suppress("unused")
    private val packageManagerWrapper: PackageManagerWrapper by instance()

    /**
     * Used only by openUrl, which passes it the current context and the parsed url.
     */
    val urlLauncher = InAppBrowserLauncher()

    /**
     * Assigned only when the integration has a linked-status client id; otherwise it stays null,
     * and every `?.let` on it does nothing.
     */
    internal var blockingProgressView: View? = null
    /**
     * Set in onViewCreated and read by onResume to decide whether there is a linked status to
     * refresh.
     */
    internal var smartIntegration: SmartIntegrations? = null

    /**
     * Fragment-scoped view model that supplies the observed status, the refresh request and the
     * unlink request.
     */
    private val linkedStatusViewModelDelegate by viewModels<SmartIntegrationsLinkedStatusViewModel>()

    /**
     * Holds every Rx subscription this fragment makes, so onDestroyView and onDestroy can dispose
     * them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * The inflated view is not attached to container here, because the fragment manager adds it
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(
        R.layout.smart_integrations_details_fragment,
        container,
        false,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing, none of the integration views or listeners below are set up.
        arguments?.getParcelable<SmartIntegrations>(SMART_INTEGRATION)?.let { integration ->
            smartIntegration = integration

            analyticsWrapper.addEvent(
                eventName = "Smart_Integration_Details_View",
                properties = mapOf("smart_integration" to getString(integration.title)),
            )

            // The status label, unlink button and progress view are wired only for integrations
            // that have a client id; for others the main button keeps its layout visibility.
            integration.linkedStatusClientId?.let { linkedStatusClientId ->
                Timber.d("SmartIntegrationsDetailsFragment: Attempting to retrieve integration linked status...")

                blockingProgressView = view.findViewById(R.id.blocking_progress)
                val linkedStatusText: TextView = view.findViewById(R.id.linked_status_text)
                val linkedStatusButton: Button = view.findViewById(R.id.get_started_button)
                val unlinkButton: Button = view.findViewById(R.id.unlink_button)

                linkedStatusButton.visible(false) // Hide by default until the linked status call returns

                // observeOn moves both handlers to the main thread, which they need because they
                // write to views.
                disposables.add(
                    linkedStatusViewModelDelegate.observeLinkedStatus(linkedStatusClientId)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            { status ->
                                val isLinked = status.linked

                                Timber.d(
                                    "SmartIntegrationsDetailsFragment: Retrieved " +
                                            "${if (isLinked) "linked" else "unlinked"} status for integration",
                                )

                                // Example: a status with linked = true gives the linked status
                                // text, the "get help" label and a visible unlink button; false
                                // gives the unlinked text, the get-started label and a hidden
                                // unlink button.
                                linkedStatusText.text =
                                    getString(
                                        if (isLinked) R.string.sensi_smart_integrations_status_linked
                                        else R.string.sensi_smart_integrations_status_unlinked,
                                    )
                                linkedStatusButton.setText(
                                    if (isLinked) R.string.sensi_smart_integrations_get_help
                                    else R.string.get_started_button_text,
                                )
                                unlinkButton.visible(isLinked)
                                linkedStatusButton.visible(true)
                                // The status ends the wait that onResume and unlink started.
                                blockingProgressView?.let { it.visible(false) }
                            },
                            { e: Throwable ->
                                if (e.isFilteredException) {
                                    // Errors on this stream only log, at debug level for filtered
                                    // exceptions and at error level otherwise; the views are left
                                    // as they are.
                                    Timber.d(
                                        "SmartIntegrationsDetailsFragment: Canceled getting linked " +
                                                "status for integration with clientId $linkedStatusClientId",
                                    )
                                } else {
                                    Timber.e(
                                        "SmartIntegrationsDetailsFragment: Error getting linked " +
                                                "status for integration with clientId " +
                                                "$linkedStatusClientId: $e",
                                    )
                                }
                            },
                        ),
                )

                // The click handler is wrapped by debounceClickListener, scoped to the fragment's
                // lifecycleScope, and only opens a confirmation dialog.
                val unlinkClickListener = debounceClickListener<View>(lifecycleScope) {
                    analyticsWrapper.addEvent(
                        eventName = "Smart_Integration_Details_Unlink_Clicked",
                        properties = mapOf("smart_integration" to getString(integration.title)),
                    )

                    val builder = MaterialAlertDialogBuilder(requireContext()).apply {
                        setTitle(R.string.sensi_smart_integrations_unlink_reminder_title)
                        setMessage(R.string.sensi_smart_integrations_unlink_reminder_message)
                        // Only the positive button starts the unlink; the negative button has no
                        // listener and just dismisses the dialog.
                        setPositiveButton(
                            R.string.sensi_smart_integrations_unlink_reminder_positive_text,
                        ) { _, _ ->
                            analyticsWrapper.addEvent(
                                eventName = "Smart_Integration_Details_Unlink_Accepted",
                                properties = mapOf(
                                    "smart_integration" to getString(integration.title),
                                ),
                            )

                            // The progress view stays up until the unlink request succeeds or
                            // fails.
                            blockingProgressView?.let { it.visible(true) }

                            // The success handler only hides the progress view; in this code, the
                            // labels and unlink button change only through the observeLinkedStatus
                            // handler above.
                            disposables.add(
                                linkedStatusViewModelDelegate.requestUnlinkIntegration(linkedStatusClientId)
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                        {
                                            Timber.d(
                                                "SmartIntegrationsDetailsFragment: Successfully " +
                                                        "unlinked integration with clientId " +
                                                        linkedStatusClientId,
                                            )

                                            blockingProgressView?.let { it.visible(false) }
                                        },
                                        { e: Throwable ->
                                            Timber.e(
                                                "SmartIntegrationsDetailsFragment: Error " +
                                                        "unlinking integration with clientId " +
                                                        "$linkedStatusClientId: $e",
                                            )

                                            blockingProgressView?.let { it.visible(false) }

                                            // A failed unlink both hides the progress view and
                                            // shows the non-cancelable server error dialog.
                                            showServerErrorDialog()
                                        },
                                    ),
                            )
                        }

                        setNegativeButton(
                            R.string.sensi_smart_integrations_unlink_reminder_negative_text,
                            null,
                        )
                    }
                    builder.create().show()
                }
                unlinkButton.setOnClickListener(unlinkClickListener)
            }

            // Fragment-scoped view model for app-to-app linking; its results arrive only through
            // appLinkingObservable, not as return values of launchAppLinking.
            val appToAppLinkingViewModel =
                ViewModelProvider(this)[SmartIntegrationsDetailsViewModel::class.java]

            disposables.add(
                appToAppLinkingViewModel.appLinkingObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { linkingResult ->
                            Timber.d(
                                "SmartIntegrationsDetailsFragment: App to app linking for " +
                                        "${getString(integration.title)} returned $linkingResult",
                            )
                            // The linking flow goes on in the browser or the other app.
                            when (linkingResult) {
                                is AppLinkingUris -> openUrl(linkingResult.appToAppUri.toString())
                                // For this result the main button's own url is opened, the same
                                // target as for non-linking button types.
                                LaunchDefaultIntegration -> openUrl(integration.mainButton.url)
                                FailedToRetrieveServices -> showServerErrorDialog()
                            }
                        },
                        { e: Throwable ->
                            Timber.e(
                                "SmartIntegrationsDetailsFragment: Error during app to app linking for " +
                                        "${getString(integration.title)}: $e",
                            )

                            // A stream error is treated the same way as a FailedToRetrieveServices
                            // result.
                            showServerErrorDialog()
                        },
                    ),
            )

            // These lookups are nullable, so a layout without one of these views just skips that
            // step.
            val integrationAppName: TextView? = view.findViewById(R.id.integration_app_name)
            integrationAppName?.text = getString(integration.title)

            val detailedExplanationText: TextView? =
                view.findViewById(R.id.detailed_explanation_text)
            detailedExplanationText?.text = getString(integration.detailedDescription)

            // Populate the optional sub buttons if present
            val subUpperButton: Button? = view.findViewById(R.id.sub_upper_button)
            // If the integration has no upper sub button, the view is hidden; if it has one, only
            // the OPEN_URL type does anything, and other types only log an error.
            subUpperButton?.let { button ->
                integration.subButtonUpper?.let { subButton ->
                    button.text = getString(subButton.title)
                    button.setOnClickListener {
                        if (subButton.type == SmartIntegrationButtonType.OPEN_URL) {
                            openUrl(subButton.url)
                        } else {
                            Timber.e("SmartIntegrationsDetailsFragment: Found sub button with unsupported action!")
                        }
                    }
                } ?: run { button.visible(false) }
            }
            val subLowerButton: Button? = view.findViewById(R.id.sub_lower_button)
            // Same handling as the upper sub button: hidden when absent, and only OPEN_URL opens
            // its url.
            subLowerButton?.let { button ->
                integration.subButtonLower?.let { subButton ->
                    button.text = getString(subButton.title)
                    button.setOnClickListener {
                        if (subButton.type == SmartIntegrationButtonType.OPEN_URL) {
                            openUrl(subButton.url)
                        } else {
                            Timber.e("SmartIntegrationsDetailsFragment: Found sub button with unsupported action!")
                        }
                    }
                } ?: run { button.visible(false) }
            }

            // This is the same view as linkedStatusButton above, so for integrations with a client
            // id it stays hidden until a status arrives, and the status handler then replaces this
            // title.
            val mainButton: Button? = view.findViewById(R.id.get_started_button)
            mainButton?.let { button ->
                button.text = getString(integration.mainButton.title)

                val mainButtonClickListener = debounceClickListener<View>(lifecycleScope) {
                    analyticsWrapper.addEvent(
                        eventName = "Smart_Integration_Details_Get_Started_Clicked",
                        properties = mapOf("smart_integration" to getString(integration.title)),
                    )

                    // Any button type other than APP_TO_APP_LINK opens the button's url.
                    if (integration.mainButton.type == SmartIntegrationButtonType.APP_TO_APP_LINK) {
                        // The outcome comes back through the appLinkingObservable subscription
                        // above, which opens the returned uri, falls back to the main url or shows
                        // the error dialog.
                        appToAppLinkingViewModel.launchAppLinking(integration, integration.appToAppChecker)
                    } else {
                        openUrl(integration.mainButton.url)
                    }
                }
                button.setOnClickListener(mainButtonClickListener)
            }
        }

        // The icon is loaded with Coil directly from the url string; if there is no url, the
        // layout's own image remains.
        arguments?.getString(SMART_INTEGRATION_IMAGE_URL)?.let { imageRef ->
            val integrationAppIcon: ImageView? = view.findViewById(R.id.integration_app_icon)

            integrationAppIcon?.let { iconView ->
                iconView.load(imageRef) {
                    // Rounds all four corners with a radius of 48 pixels.
                    transformations(RoundedCornersTransformation(48f))
                    // Load failures are only logged, and the image view keeps whatever it showed
                    // before.
                    listener(
                        onError = { _, result ->
                            Timber.e("Error loading smart integration icon: ${result.throwable}")
                        },
                    )
                }
            }
        }
    }

    /**
     * On the first resume this runs after onViewCreated, so smartIntegration and
     * blockingProgressView are already set for integrations with a client id.
     */
    override fun onResume() {
        super.onResume()

        // Refresh the linked status each time the fragment resumes
        smartIntegration?.linkedStatusClientId?.let { linkedStatusClientId ->
            blockingProgressView?.let { it.visible(true) }

            // The success handler only logs the returned list; hiding the progress view is left to
            // the status observer in onViewCreated. Non-filtered errors hide it and show the error
            // dialog, while filtered errors only log.
            disposables.add(
                linkedStatusViewModelDelegate.requestLinkedStatuses(listOf(linkedStatusClientId))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { uiIntegrationList ->
                            Timber.d("SmartIntegrationsDetailsFragment: Refreshed Smart Integrations: $uiIntegrationList")
                        },
                        { e: Throwable ->
                            if (e.isFilteredException) {
                                Timber.d("SmartIntegrationsDetailsFragment: Canceled getting linked statuses for integrations with clientIds: $linkedStatusClientId")
                            } else {
                                Timber.e("SmartIntegrationsDetailsFragment: Error getting linked statuses for integrations with clientIds $linkedStatusClientId: $e")

                                blockingProgressView?.let { it.visible(false) }

                                showServerErrorDialog()
                            }
                        },
                    ),
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Subscriptions set up in onViewCreated hold the view hierarchy, so they end with it.
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()

        // clear() disposes every subscription but leaves the container usable. It also runs when
        // the view is destroyed, so each resume adds another refresh subscription until then.
        disposables.clear()
    }

    /**
     * Does nothing when the fragment has no context, as happens after it is detached; Uri.parse
     * does not check the url.
     */
    private fun openUrl(url: String) {
        context?.let { context -> urlLauncher.launchURL(context, Uri.parse(url)) }
    }

    /**
     * requireContext throws if the fragment is not attached, so this must be called while it still
     * is.
     */
    private fun showServerErrorDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.sensi_error_server_error_title)
            setMessage(R.string.sensi_error_server_error_check_internet_text)
            setPositiveButton(android.R.string.ok) { _, _ -> }
            // The dialog can't be dismissed by back or outside touches, only by its OK button,
            // which has an empty handler.
            setCancelable(false)
        }
        builder.show()
    }
}
