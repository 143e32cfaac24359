/*
 * Builds the installation step where the user names the thermostat, either by picking from a list
 * or by typing a custom name into a dialog. onViewCreated clears the shared install layout and
 * inflates the name list into a padded holder. It feeds the adapter from the thermostat stream and
 * network status stream, and registers two selection listeners on the adapter. A submitted custom
 * name is written to the host activity's registrationModel, and the activity's Next button is
 * shown only once a name exists. Every subscription goes into one CompositeDisposable that is
 * cleared when the view or the fragment is destroyed.
 */
package com.velnoren.sensi.install.fragments.registration

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.view.DividerItemDecorator
import com.velnoren.sensi.settings.NetworkStatusInterface
import com.velnoren.sensi.util.observables.onMainThread
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.wang.avi.AVLoadingIndicatorView

import io.reactivex.disposables.CompositeDisposable

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

import timber.log.Timber
import unnamed.NameThermostatCallback

class NameThermostatFragment : InstallFragment(), DIAware {
    /**
     * The properties delegated with instance() below are resolved from this DI container, so they
     * are usable only once the fragment is attached.
     */
    override val di by closestDI()
    val analyticsWrapper: IAnalyticsWrapper by instance()
    /**
     * ThermostatNameWatcher reads this adapter through the fragment to check whether a typed name
     * is unique.
     */
    val adapter: SelectThermostatNameAdapter by instance()
    val networkServiceModel: NetworkServiceModel by instance()
    val networkStatusModel: NetworkStatusInterface by instance()
    /**
     * Set only when the host is an InstallationActivity. onViewCreated and the submit handler both
     * read it, so any other host would cause an UninitializedPropertyAccessException.
     */
    lateinit var installationActivity: InstallationActivity
    private val disposables = CompositeDisposable()
    var bottomStack: LinearLayout? = null
    lateinit var installContentContainer: LinearLayout
    var mainViewHolderPadded: LinearLayout? = null
    var mainViewHolder: LinearLayout? = null
    lateinit var pulseView: AVLoadingIndicatorView
    lateinit var mainInflater: LayoutInflater
    lateinit var tstatNameRecyclerView: RecyclerView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.install_core_fragment, container, false)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        installContentContainer =
            rootView.findViewById(R.id.install_content_container)
        bottomStack = rootView.findViewById(R.id.bottom_stack)


        //Clear Previous Views
        installContentContainer.removeAllViews()

        //Set main content container to center gravity
        installContentContainer.gravity = Gravity.CENTER
        installContentContainer.setBackgroundResource(R.drawable.install_image_border)
        installContentContainer.setBackgroundColor(Color.WHITE)
        mainViewHolder = null
        mainViewHolderPadded = null
        // The !! throws if the inflated layout has no bottom_stack view.
        bottomStack!!.removeAllViews()
        val theView = View.inflate(
            activity,
            R.layout.view_name_your_thermostat_main,
            null
        ) as RelativeLayout

        if (mainViewHolderPadded == null) {
            mainViewHolderPadded = View.inflate(
                activity,
                R.layout.view_main_holder_padded,
                null
            ) as LinearLayout
            installContentContainer.addView(mainViewHolderPadded)
        } else {
            mainViewHolderPadded!!.removeAllViews()
        }

        // Both the pulse indicator and the name list start INVISIBLE in this method.
        pulseView = theView.findViewById(R.id.pulse)
        tstatNameRecyclerView = theView.findViewById(R.id.name_list_view)
        installContentContainer.gravity = Gravity.TOP
        installContentContainer.setBackgroundColor(Color.TRANSPARENT)
        mainViewHolderPadded!!.addView(theView)
        pulseView.visibility = View.INVISIBLE
        // These subscriptions are cleared in onDestroyView, so each view creation starts a fresh
        // set.
        disposables.addAll(
            networkServiceModel.thermostatObservable.onMainThread().subscribe(adapter),

            networkStatusModel.networkStatusObservable.onMainThread()
                .subscribe(NameThermostatCallback(this, 0)),
        )

        // Each custom-name pick creates a new dialog from the single lazily built builder, so
        // every dialog shares one submit handler. The positive button can only be fetched after
        // show(), because AlertDialog creates its buttons during show. It stays disabled until the
        // watcher sees a non-empty, unique name.
        adapter.onCustomNameSelectedListener = {
            val editText: EditText
            val customNameWatcher: ThermostatNameWatcher
            val alertDialog: AlertDialog
            alertDialog = alertDialogBuilder.create()

            //Inflate Views
            val dialogView = layoutInflater.inflate(R.layout.alert_custom_thermostat_name, null)
            alertDialog.setView(dialogView)
            editText = dialogView.findViewById(R.id.custom_name_edit_text)
            alertDialog.show()
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
            customNameWatcher = ThermostatNameWatcher(alertDialog, this@NameThermostatFragment)
            editText.addTextChangedListener(customNameWatcher)
            editText.requestFocus()
        }


        // The same callback type is used for the network status stream, constructed with 0 there
        // and with 1 here.
        adapter.onNameSelectedListener = NameThermostatCallback(this, 1)

        // The !! throws if the divider drawable cannot be loaded.
        val dividerItemDecoration = DividerItemDecorator(
            ContextCompat.getDrawable(
                tstatNameRecyclerView.context, R.drawable.divider
            )!!
        )


        tstatNameRecyclerView.layoutManager = LinearLayoutManager(context)
        tstatNameRecyclerView.itemAnimator = DefaultItemAnimator()
        tstatNameRecyclerView.addItemDecoration(dividerItemDecoration)
        tstatNameRecyclerView.adapter = adapter
        tstatNameRecyclerView.visibility = View.INVISIBLE
        // Title, subtitle, banner and progress bar are set up only when a listener is present. The
        // safe call skips all four calls otherwise.
        installFragmentListener?.apply {
            val title = rootView.context.getString(R.string.connect_sensi_thermostat_title)
            setupTitleBar(true, title, true, false, false, false)
            setupSubtitleBar(resources.getString(R.string.name_tstat_subtitle), true)
            setupMessageBanner(false, false, "", "", 0, false, "", "")
            setupProgressBar(true)
        }
        // Next is hidden first and reshown only if the activity already holds a name. For example,
        // returning to this step with thermostatName set marks that name in the adapter and shows
        // Next at once. With null, Next stays hidden until a custom name is submitted.
        installationActivity.updateNextButtonVisibility(false)
        val thermostatName = installationActivity.registrationModel.thermostatName
        thermostatName?.also {
            adapter.updatePreviousSelectedThermostat(thermostatName)
            installationActivity.updateNextButtonVisibility(true)
        }
    }

    /**
     * clear() rather than dispose() keeps the composite reusable. If the view is recreated, the
     * next addAll still registers the new subscriptions instead of disposing them immediately.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Clearing a composite that onDestroyView already emptied does nothing.
     */
    override fun onDestroy() {
        Timber.d("NameThermostatFragment.onDestroy")
        disposables.clear()
        super.onDestroy()
    }


    /**
     * Lazy, so requireContext() runs at the first custom-name pick, when the fragment is attached,
     * and the builder is created only once per fragment. If the EditText is not found, the submit
     * handler stores null as thermostatName but still shows Next.
     */
    val alertDialogBuilder: MaterialAlertDialogBuilder by lazy {
        MaterialAlertDialogBuilder(requireContext())
            .setPositiveButton(resources.getText(R.string.submit)) { dialog, _ ->
                val thermostatName =
                    (dialog as AlertDialog).findViewById<EditText>(R.id.custom_name_edit_text)?.text?.toString()
                Timber.d("New name entered: $thermostatName")
                installationActivity.registrationModel.thermostatName = thermostatName
                dialog.dismiss()
                installationActivity.updateNextButtonVisibility(true)
            }
    }
}
