/*
 * Shows a device's service reminders and reacts to their row events. The device id from the
 * icdid_key argument drives everything: onViewCreated builds a fragment-scoped view model for it,
 * a new adapter, and subscriptions that switch between the loading, error, list and empty views,
 * all held in viewDisposables until onDestroyView. Row events come back on the main thread to
 * onAdapterEvent, which opens dialogs, the date picker, the update form or the dialer. Marking a
 * reminder complete ends in updateReminder, whose subscription lives in disposables until
 * onDestroy, and the options menu opens the create form for the same device.
 */
package com.velnoren.sensi.servicereminders

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R
import com.velnoren.sensi.accountinformation.notificationpreferences.NotificationPreferencesProvider
import com.velnoren.sensi.api.servicereminders.ServiceReminder
import com.velnoren.sensi.install.fragments.connection.ApplicationSettingContract
import com.velnoren.sensi.notifications.PushNotificationProvider
import com.velnoren.sensi.util.ICDID_KEY
import com.velnoren.sensi.util.createIcdIdBundle
import com.velnoren.sensi.util.wrappers.NotificationManagerWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import android.content.Intent
import android.net.Uri
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velnoren.sensi.util.extensions.visible
import org.joda.time.DateTime
import timber.log.Timber
import unnamed.MarkCompleteCallback

class ServiceRemindersFragment : Fragment(), DIAware {
    override val di: DI by closestDI()

    private val notificationPreferencesProvider: NotificationPreferencesProvider by instance()
    private val notificationManagerWrapper: NotificationManagerWrapper by instance()

    private var errorGroup: Group? = null
    var loadingGroup: Group? = null
    private var tryAgainButton: Button? = null
    private var recyclerView: RecyclerView? = null
    private var noDataAvailableText: TextView? = null
    lateinit var viewModel: ServiceRemindersViewModel
    private lateinit var serviceRemindersAdapter: ServiceRemindersAdapter
    private lateinit var settingsLauncher: ActivityResultLauncher<Unit>
    private val disposables = CompositeDisposable()
    private val viewDisposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // registerForActivityResult has to be called before the fragment is created, which
        // onAttach satisfies; the result callback does nothing.
        settingsLauncher =
            registerForActivityResult(ApplicationSettingContract()) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.service_reminders_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_service_reminders, container, false)
    }

    override fun onDestroy() {
        // clear() disposes every subscription but keeps the container usable. Subscriptions made
        // in onViewCreated are disposed earlier, in onDestroyView.
        disposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.service_reminders_menu_item) {
            // With no icdid_key argument nothing happens, but the item still counts as handled
            // because true is returned.
            arguments?.getString(ICDID_KEY)?.let { icdId ->
                val bundle = createIcdIdBundle(icdId)
                // Navigates only while this fragment is the current destination, so a repeated tap
                // after navigation has started is ignored rather than running the action a second
                // time.
                findNavController()
                    .takeIf { controller -> controller.currentDestination?.id == R.id.service_reminders_fragment }
                    ?.navigate(
                        R.id.action_service_reminders_to_service_reminder_create_form,
                        bundle
                    )
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        errorGroup = view.findViewById(R.id.error_group)
        loadingGroup = view.findViewById(R.id.loading_group)
        tryAgainButton = view.findViewById(R.id.try_again_button)

        noDataAvailableText = view.findViewById(R.id.no_data_available)

        // The refreshed result arrives through the serviceReminders and errorObservable
        // subscriptions below, and each of them hides the loading group again.
        tryAgainButton?.setOnClickListener { viewModel.refresh(); loadingGroup?.visible() }

        // Bundle.getInt returns 0 when NOTIFICATION_ID is absent, so a screen opened without it
        // cancels notification id 0.
        arguments?.let {
            val notificationId = it.getInt(PushNotificationProvider.NOTIFICATION_ID)
            val manager =
                activity?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            manager?.cancel(notificationId)
        }

        // Everything below runs only when the device id is present. ViewModelProvider scoped to
        // this fragment returns the existing view model when the view is recreated, so the
        // factory's deviceId is used only when the view model is first created.
        arguments?.getString(ICDID_KEY)?.let { deviceId ->
            viewModel = ViewModelProvider(this, ServiceRemindersVMFactory(deviceId))
                .get(ServiceRemindersViewModel::class.java)

            // A new adapter is made for each view, so its click subject and throttle start fresh
            // with the view.
            serviceRemindersAdapter = ServiceRemindersAdapter()
            recyclerView = view.findViewById<RecyclerView>(R.id.data_available)?.apply {
                layoutManager = LinearLayoutManager(view.context)
                adapter = serviceRemindersAdapter
            }

            // The adapter throttles on the computation scheduler, so events are moved back to the
            // main thread before they touch views or navigation.
            serviceRemindersAdapter.clickObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event -> onAdapterEvent(event, deviceId) }, Timber::e)
                .also(viewDisposables::add)

            // doOnSubscribe shows the loading group when the subscription is made. Each emitted
            // list hides loading and error and shows either the list or the empty-state text; for
            // example, an empty list hides the recycler and shows no_data_available.
            viewDisposables.add(
                viewModel.serviceReminders
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { loadingGroup?.visible() }
                    .subscribe({ reminders ->
                        loadingGroup?.visible(false)
                        errorGroup?.visible(false)
                        serviceRemindersAdapter.serviceRemindersList = reminders
                        recyclerView?.visible(reminders.isNotEmpty())
                        noDataAvailableText?.visible(reminders.isEmpty())
                    }, { Timber.e(it, "ServiceRemindersFragment.serviceReminders: $deviceId") })
            )

            // An error from the view model hides the list and the loading group and shows the
            // error group with its try-again button.
            viewDisposables.add(viewModel.errorObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingGroup?.visible(false)
                    recyclerView?.visible(false)
                    errorGroup?.visible()
                }, Timber::e)
            )
        }
    }

    /**
     * Requires onViewCreated to have run with an icdid_key, because viewModel is lateinit. The
     * subscription is disposed in onDestroy.
     */
    fun updateReminder(updatedReminder: ServiceReminder) {
        // On success the view model refreshes, and the new list arrives through the
        // serviceReminders subscription; failures go to MarkCompleteCallback with the reminder and
        // this fragment.
        disposables.add(
            viewModel.update(updatedReminder)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingGroup?.visible() }
                .subscribe({ viewModel.refresh() }, MarkCompleteCallback(updatedReminder, this))
        )
    }

    /** Info, open for editing, mark complete or call the contractor: the adapter's events. */
    private fun onAdapterEvent(event: ServiceReminderAdapterEvent, icdId: String) {
        // A detached fragment has no activity, so the event is dropped.
        val activity = activity ?: return
        when (event) {
            is InfoEvent -> MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.next_service_alert_title)
                .setMessage(R.string.next_service_alert_message)
                .setPositiveButton(R.string.ok_label, null)
                .create().show()
            is ServiceReminderViewData -> {
                // A tap on the row itself emits the row's view data. It goes to the update form as
                // a parcelable under SERVICE_REMINDER, with the same current-destination guard as
                // the menu item.
                val bundle = createIcdIdBundle(icdId)
                bundle.putParcelable(ServiceReminderUpdateFormFragment.SERVICE_REMINDER, event)
                findNavController()
                    .takeIf { it.currentDestination?.id == R.id.service_reminders_fragment }
                    ?.navigate(R.id.action_service_reminders_to_service_reminder_update_form, bundle)
            }
            // Only a "Runtime" reminder asks for confirmation; the others ask for the completion
            // date, preselected to now.
            is MarkCompleteEvent -> if (event.serviceReminder.duration.type == "Runtime") {
                MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.mark_complete)
                    .setMessage(R.string.alert_message_runtime_based)
                    .setPositiveButton(R.string.confirm) { _, _ -> updateReminder(event.serviceReminder) }
                    .setNegativeButton(R.string.cancel_label, null)
                    .create().show()
            } else {
                // The picker opens with now selected, from DateTime.now() in milliseconds, and its
                // positive button goes to MarkCompleteCallback built with this fragment and the
                // reminder.
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(getString(R.string.mark_complete))
                    .setSelection(DateTime.now().millis)
                    .build()
                picker.addOnPositiveButtonClickListener(MarkCompleteCallback(this, event.serviceReminder))
                picker.show(parentFragmentManager, "SERVICE_REMINDER_DATE_PICKER")
            }
            // ACTION_DIAL fills in the number without placing the call.
            is CallContractorEvent -> activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${event.phoneNumber}")))
        }
    }
}
