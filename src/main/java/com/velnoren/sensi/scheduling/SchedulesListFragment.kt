/*
 * Shows a list of schedules for the icdId, mode and scale passed as navigation arguments, and lets
 * the user add, edit, copy, activate or delete them while reflecting loading and error states.
 * onViewCreated wires everything together. It subscribes to the view model's view-state stream to
 * toggle the progress, list and error views, builds the adapter from the view model's list stream,
 * and splits the adapter's click stream into three subscriptions. All of these go into one
 * CompositeDisposable that is cleared when the view or the fragment is destroyed. Copy, activate
 * and delete are handed to the view model, while add and edit navigate to the edit screen.
 */
package com.velnoren.sensi.scheduling

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R
import com.velnoren.sensi.analytics.AnalyticsEvent
import com.velnoren.sensi.analytics.CreateSchedule
import com.velnoren.sensi.api.data.ScheduleDTO
import com.velnoren.sensi.api.data.ScheduleDaysDTO
import com.velnoren.sensi.util.extensions.visible
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.Locale

internal class SchedulesListFragment : Fragment() {
    private val args: SchedulesListFragmentArgs by navArgs()
    /**
     * The view references stay null until onViewCreated looks them up, so every use goes through a
     * safe call.
     */
    private var recyclerView: RecyclerView? = null
    private var blockingProgress: View? = null
    private var errorView: AppCompatTextView? = null
    private var adapter: SchedulesListAdapter? = null
    /**
     * This field is assigned in onViewCreated, and the click handlers and showDeleteConfirmation
     * read it. They must only run after that point.
     */
    private lateinit var viewModel: SchedulesListViewModel
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked, and the add button never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.schedules_list_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_schedules_list, container, false)
    }

    override fun onDestroyView() {
        // Streams subscribed in onViewCreated hold the current views, so they end with the view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clearing here as well covers subscriptions still held if the fragment is destroyed
        // without a prior onDestroyView clear.
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.add_schedule) {
            AnalyticsEvent.log(CreateSchedule(args.mode))
            // The literal "New" is used only when the fragment has no view or context to resolve
            // the string resource.
            val newScheduleTitle = view?.context?.getString(R.string.new_schedule) ?: "New"
            // The mode name is lowercased and then capitalized, so a mode named COOL would give
            // "Cool (New)" with the fallback title.
            val scheduleName = "${args.mode.name.lowercase(Locale.US).capitalize()} ($newScheduleTitle)"
            // A new schedule carries default days computed from the scale and mode. It is only
            // passed to the edit screen here, and nothing is saved from this screen.
            findNavController().navigate(
                SchedulesListFragmentDirections.actionSchedulesListToEditSchedule(
                    args.icdId,
                    args.mode,
                    NewScheduleParcel(
                        args.mode,
                        scheduleName,
                        ScheduleDaysParcel(
                            ScheduleDaysDTO.defaultScheduleDays(
                                args.scale,
                                args.mode
                            )
                        )
                    ),
                    args.scale
                )
            )
            // Returning true marks the add item as handled. Any other item falls through to the
            // default handling.
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.schedules_list)
        blockingProgress = view.findViewById(R.id.blocking_progress)
        errorView = view.findViewById(R.id.error_view)

        // The provider is scoped to this fragment, so the same view model and its state survive
        // view recreation. The factory receives the navigation arguments.
        val vm = ViewModelProvider(
            this,
            SchedulesListFragmentViewModelFactory(args.icdId, args.mode, args.scale)
        ).get(SchedulesListViewModel::class.java)

        disposables.add(
            vm.schedulesViewStateObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state ->
                        Timber.d("SchedulesListFragment.schedulesViewStateObservable:$state")
                        when (state) {
                            is SchedulesError -> {
                                blockingProgress?.visible(false)
                                recyclerView?.visible(false)
                                errorView?.let { errorView ->
                                    errorView.visible(true)
                                    // The state's message resource is used as a format string. The
                                    // server message fills its placeholder, or the "none" string
                                    // when that message is null.
                                    errorView.text = String.format(
                                        errorView.context.getString(state.message),
                                        state.serverMessage ?: errorView.context.getString(R.string.none)
                                    )
                                }
                                // A full-load error hides the list, shows the error text, and also
                                // opens a dialog with the generic error message and no title.
                                showErrorDialog(null, R.string.error_message)
                            }
                            is SchedulesLoaded -> {
                                blockingProgress?.visible(false)
                                recyclerView?.visible()
                                errorView?.visible(false)
                            }
                            is SchedulesLoading -> {
                                // While loading, the list stays visible under the progress view,
                                // so existing rows remain on screen.
                                blockingProgress?.visible()
                                recyclerView?.visible()
                                errorView?.visible(false)
                            }
                            is CompletableError -> {
                                blockingProgress?.visible(false)
                                recyclerView?.visible()
                                errorView?.visible(false)
                                // A failed single action keeps the list usable and reports only
                                // through a dialog with the state's own title and message.
                                showErrorDialog(state.title, state.message)
                            }
                        }
                    },
                    { e -> Timber.e(e, "SchedulesListFragment.viewModel.error") }
                )
        )
        viewModel = vm

        val adapter =
            SchedulesListAdapter(viewModel.schedulesListObservable)

        disposables.add(
            adapter.clickObservable
                .filter { event -> event is Copy || event is SetActive }
                .switchMapCompletable { event ->
                    Timber.d("SchedulesListFragment.clickObservable:$event")
                    when (event) {
                        is Copy -> viewModel.copySchedule(event.schedule).onErrorResumeNext { Completable.complete() }
                        is SetActive -> viewModel.setActive(event.schedule).onErrorResumeNext { Completable.complete() }
                        else -> Completable.error(IllegalArgumentException("Click not expected here ClickEvent:$event"))
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { Timber.d("SchedulesListFragment.clickCompletable.complete") },
                    { e -> Timber.e(e, "SchedulesListFragment.clickCompletable.complete.error") }
                )
        )

        disposables.add(
            adapter.clickObservable.filter { e -> e is Delete }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { event ->
                        Timber.d("SchedulesListFragment.delete")
                        // Delete clicks only open the confirmation dialog. Nothing is removed
                        // until the user confirms.
                        showDeleteConfirmation(event.schedule)
                    },
                    { e -> Timber.e(e, "SchedulesListFragment.delete.error") }
                )
        )

        disposables.add(
            adapter.clickObservable.filter { e -> e is Edit }
                .map { event -> ExistingScheduleParcel(event.schedule) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { schedule ->
                        Timber.d("SchedulesListFragment.edit:$schedule")
                        // Editing reuses the same destination as adding, but passes the existing
                        // schedule wrapped in a parcel instead of a new one.
                        findNavController().navigate(
                            SchedulesListFragmentDirections.actionSchedulesListToEditSchedule(
                                args.icdId,
                                args.mode,
                                schedule!!,
                                args.scale
                            )
                        )
                    },
                    { e -> Timber.e(e, "SchedulesListFragment.edit.error") }
                )
        )

        this.adapter = adapter

        // The layout manager and adapter are attached only when both a context and the list view
        // exist.
        context?.let { context ->
            recyclerView?.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = this.adapter
            }
        }
    }

    /**
     * Nothing is shown when the fragment has no activity. Cancel only dismisses the dialog.
     */
    private fun showDeleteConfirmation(schedule: ScheduleDTO) {
        activity?.let {
            AlertDialog.Builder(it).apply {
                setTitle(R.string.delete_schedule)
                setMessage(R.string.action_cannot_be_undone)
                setNegativeButton(android.R.string.cancel, null)
                // Confirming starts the delete in the view model. Completion and errors are only
                // logged, and any list change has to arrive through the view model's streams.
                setPositiveButton(R.string.confirm) { _, _ ->
                    val disposable = CompositeDisposable()
                    disposable.add(
                        viewModel.deleteSchedule(schedule)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ Timber.d("SchedulesListFragment.delete.complete") }, { e ->
                                Timber.e(e, "SchedulesListFragment.delete.complete")
                            })
                    )
                }
                show()
            }
        }
    }

    /**
     * The title is optional, so callers pass null to get a dialog with just a message and an OK
     * button. Nothing is shown without an activity.
     */
    private fun showErrorDialog(@StringRes errorTitle: Int?, @StringRes errorMessage: Int) {
        activity?.let {
            AlertDialog.Builder(it).apply {
                setMessage(errorMessage)
                setPositiveButton(android.R.string.ok, null)
                errorTitle?.let { setTitle(it) }
                show()
            }
        }
    }
}
