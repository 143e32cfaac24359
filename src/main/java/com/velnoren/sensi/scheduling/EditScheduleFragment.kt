/*
 * Edits one schedule as a single scrolling list made of three adapters: the schedule name, the day
 * groups and an add-group row. State lives in a view model shared across the activity. User input
 * from the adapters flows into that view model, and the view model's actions flow back as targeted
 * adapter notifications, smooth scrolls and dialogs. All subscriptions are made in onViewCreated
 * and cleared in onDestroyView, so they last only as long as the view. Tapping a set point stages
 * it in the view model before navigating to the set point editor.
 */
package com.velnoren.sensi.scheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.velnoren.sensi.R
import com.velnoren.sensi.databinding.FragmentNewScheduleBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class EditScheduleFragment : Fragment() {

    /**
     * Set in onViewCreated so the action handler can start smooth scrolls; it stays null until the
     * view exists.
     */
    var layoutManager: LinearLayoutManager? = null
    var binding: FragmentNewScheduleBinding? = null
    private val addGroupAdapter = EditScheduleAddGroupAdapter()
    /**
     * These adapters are lateinit and built only once, so they survive view recreation and keep
     * their state with the fragment instance.
     */
    lateinit var scheduleNameAdapter: EditScheduleNameAdapter
    lateinit var scheduleGroupAdapter: EditScheduleDayGroupAdapter
    private val concatAdapter = ConcatAdapter()
    /**
     * The handler calls clear() rather than dispose(), which leaves this container reusable when
     * the view is created again.
     */
    private val disposables = CompositeDisposable()
    private val args: EditScheduleFragmentArgs by navArgs()
    var sharedViewModel: EditScheduleSharedViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentNewScheduleBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so that no emission reaches adapters bound to a view that is being
        // torn down.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = getNavArgs()
        Timber.d("EditScheduleFragment.onViewCreated:${args}")

        // Scrolls so that the target item is aligned with the top of the list
        val smoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }

        (binding?.recyclerView?.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false

        // The view model is scoped to the activity, so other fragments in the same activity, such
        // as the set point editor, see the same staged state.
        sharedViewModel =
            activity?.let { ViewModelProvider(it).get(EditScheduleSharedViewModel::class.java) }
        sharedViewModel?.let { viewModel ->

            if (!::scheduleNameAdapter.isInitialized) {
                scheduleNameAdapter = EditScheduleNameAdapter(viewModel.getScheduleName())
            }

            if (!::scheduleGroupAdapter.isInitialized) {
                scheduleGroupAdapter = EditScheduleDayGroupAdapter(viewModel.dayGroupModel.clientCopy)
            }

            // The order of addAdapter calls sets the positions in the combined list: name rows
            // first, then day groups, then the add row.
            concatAdapter.addAdapter(scheduleNameAdapter)
            concatAdapter.addAdapter(scheduleGroupAdapter)
            concatAdapter.addAdapter(addGroupAdapter)
            binding?.recyclerView?.apply {
                layoutManager = LinearLayoutManager(context).also {
                    this@EditScheduleFragment.layoutManager = it
                }
                adapter = concatAdapter
            }

            // Each action maps to the smallest adapter update that fits it. Errors are only
            // logged, which ends that subscription.
            viewModel.getActionObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { action: EditScheduleAction ->
                        when (action) {
                            is EditScheduleAction.EmptyScheduleName -> {
                                activity?.getString(action.errorMessage)?.let {
                                    scheduleNameAdapter.updateErrorMessage(it)
                                    // A full refresh of the name adapter redraws its row with the
                                    // new error text.
                                    scheduleNameAdapter.notifyDataSetChanged()
                                }
                            }
                            is EditScheduleAction.DeleteDayGroupAction -> {
                                // Rows after the removed index shift position, so every remaining
                                // row is rebound. For example, with four groups, deleting index 1
                                // removes slot 1 and then rebinds rows 0 through itemCount−1.
                                scheduleGroupAdapter.notifyItemRemoved(action.index)
                                for (i in 0 until scheduleGroupAdapter.itemCount) {
                                    scheduleGroupAdapter.notifyItemChanged(i)
                                }
                            }
                            is EditScheduleAction.AddDayGroup -> {
                                scheduleGroupAdapter.notifyItemInserted(action.index)
                                // This adds one to convert a day-group index into a combined-list
                                // position. That only lines up if the name adapter contributes
                                // exactly one row: inserting at index 2 scrolls to position 3.
                                smoothScroller.targetPosition = action.index + 1
                                layoutManager?.startSmoothScroll(smoothScroller)
                                // re-render the day groups before the inserted one
                                for (i in 0 until action.index) {
                                    scheduleGroupAdapter.notifyItemChanged(i)
                                }
                            }
                            is EditScheduleAction.DayGroupSelection -> {
                                // Selection can change how any group is drawn, so the whole
                                // day-group adapter is refreshed.
                                scheduleGroupAdapter.notifyDataSetChanged()
                            }
                            is EditScheduleAction.MaximumDayGroups -> {
                                showMaximumDayGroupsDialog()
                            }
                        }
                    },
                    { error: Throwable -> Timber.e(error, "EditScheduleFragment.viewModel") }
                ).let {
                    disposables.add(it)
                }

            scheduleNameAdapter.getScheduleNameObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { name: String ->
                        Timber.d("EditScheduleFragment.scheduleNameObservable: ${name}")
                        // Every emitted name goes straight to the view model, so the view model
                        // always holds the latest text.
                        viewModel.rename(name.toString())
                    },
                    { Timber.e("EditScheduleFragment.scheduleNameObservable Unexpected error emitted") }
                ).let {
                    disposables.add(it)
                }

            scheduleGroupAdapter.getClickEventObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { event ->
                        Timber.d("EditScheduleFragment.clickEventObservable: ${event}")
                        onClickEvent(event)
                    },
                    { Timber.e("EditScheduleFragment.clickEventObservable Unexpected error emitted") }
                ).let {
                    disposables.add(it)
                }

            // Each tap on the add row asks the view model to add a group. The view model answers
            // through the action stream with either AddDayGroup or MaximumDayGroups.
            addGroupAdapter.getAddGroupObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewModel.addDayGroup() },
                    { Timber.e("EditScheduleFragment.addGroupObservable Unexpected error emitted") }
                ).let {
                    disposables.add(it)
                }
        }
    }

    /**
     * Dispatches on the concrete event type. Any other type, or a missing view model, is ignored.
     */
    private fun onClickEvent(event: DayGroupClickEvent) {
        if (event is DayGroupClickEvent.DaySelection) {
            /**
             * A day group day has been selected.
             */
            sharedViewModel?.let { viewModel ->
                viewModel.dayGroupSelected(event)
            }
        } else if (event is DayGroupClickEvent.SetPointSelection) {
            Timber.d("EditScheduleFragment.SetPointSelection.toViewModel:${event}")
            // Deletability is read before the set point is staged. The icdId and that flag travel
            // as navigation arguments to the set point editor.
            sharedViewModel?.let { viewModel ->
                val deletable = viewModel.isSetpointDeletable(event.cardIndex)
                viewModel.stageSetpointToEdit(event.cardIndex, event.scheduleSetPoint)
                findNavController().navigate(
                    EditScheduleFragmentDirections.actionEditSetpoint(viewModel.icdId, deletable)
                )
            }
        } else if (event is DayGroupClickEvent.NewSetPoint) {
            Timber.d("EditScheduleFragment.SetPointSelection.toViewModel.NewSetPoint")
            // Navigation happens only when newSetpoint returns true. Otherwise the user stays on
            // this screen.
            sharedViewModel?.let { viewModel ->
                when(viewModel.newSetpoint(event.cardIndex)) {
                    true -> findNavController().navigate(
                        EditScheduleFragmentDirections.actionEditSetpoint(null, false))
                    else -> {
                        // Do nothing
                    }
                }
            }
        } else if (event is DayGroupClickEvent.DeleteDayGroup) {
            // Deletion goes through a confirmation dialog; nothing changes until the user
            // confirms.
            showDeleteDayGroupDialog(daygroupIndex = event.cardIndex)
        }
    }

    /**
     * The index is captured when the dialog opens and is passed to removeDayGroup only if the
     * positive button is pressed.
     */
    private fun showDeleteDayGroupDialog(daygroupIndex: Int) {
        activity?.let { fragment ->
            AlertDialog.Builder(fragment)
                .setTitle(R.string.daygroup_delete_title)
                .setMessage(R.string.daygroup_delete_message)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    sharedViewModel?.removeDayGroup(daygroupIndex)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /**
     * This dialog is informational only: its single button dismisses it and nothing is sent to the
     * view model.
     */
    private fun showMaximumDayGroupsDialog() {
        activity?.let { fragment ->
            AlertDialog.Builder(fragment)
                .setTitle(R.string.daygroups_maximum_title)
                .setMessage(R.string.daygroups_maximum_message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    private fun getNavArgs(): EditScheduleFragmentArgs {
        return args
    }
}
