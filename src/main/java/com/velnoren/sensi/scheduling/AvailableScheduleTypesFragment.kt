/*
 * Shows which of the cool, heat and auto schedules a device offers, and opens the schedule list
 * for the one that is tapped. onViewCreated builds a view model from icdId and scale, subscribes
 * to its view data and binds the views. Each emission either fills and toggles the three type rows
 * or shows the error view. The subscription lasts until onDestroyView clears it.
 */
package com.velnoren.sensi.scheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import com.velnoren.sensi.R
import com.velnoren.sensi.api.data.ScheduleType
import com.velnoren.sensi.util.extensions.navigateSafely
import com.velnoren.sensi.util.extensions.visible

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import timber.log.Timber

class AvailableScheduleTypesFragment : Fragment() {
    /**
     * View references are looked up in onViewCreated, stay null until then, and are only used
     * through safe calls.
     */
    var coolGroup: Group? = null
    var coolName: AppCompatTextView? = null
    var heatGroup: Group? = null
    var heatName: AppCompatTextView? = null
    var autoGroup: Group? = null
    var autoName: AppCompatTextView? = null
    var blockingProgress: View? = null
    var errorView: AppCompatTextView? = null

    val navArgs: AvailableScheduleTypesFragmentArgs by navArgs()

    /**
     * Holds the view data subscription so onDestroyView can drop it along with the view.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_available_schedule_types, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("AvailableScheduleTypesFragment.onViewCreated:${navArgs.icdId}, ${navArgs.scale}")
        blockingProgress = view.findViewById(R.id.blocking_progress)
        errorView = view.findViewById(R.id.error_view)

        // The view model is scoped to this fragment, so a recreated view reuses it; the factory
        // supplies icdId and scale.
        val viewModel = ViewModelProvider(
            this,
            AvailableScheduleTypesFragmentViewModelFactory(navArgs.icdId, navArgs.scale)
        )
            .get(AvailableScheduleTypesFragmentViewModel::class.java)

        // observeOn posts each emission to the main looper, so values arrive after this method
        // returns, when the row views looked up below are already set.
        disposables.add(
            viewModel.availableScheduleTypesViewData
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // This runs on the main thread as the subscription starts, so the progress
                    // shows until the first value or error arrives.
                    blockingProgress?.visible()
                }
                .subscribe({ viewData ->
                    Timber.d("AvailableScheduleTypesFragment.availableScheduleTypesViewData:icdId:${navArgs.icdId}, viewData:$viewData")
                    blockingProgress?.visible(false)
                    errorView?.visible(false)
                    // Any other view data subtype only hides the progress and error views.
                    when (viewData) {
                        is AvailableScheduleTypes -> {
                            coolName?.apply {
                                // A null name leaves the text empty; for example cool = null hides
                                // coolGroup, while heat = "Heat" shows heatGroup.
                                text = viewData.cool
                                coolGroup?.visible(text.isNotEmpty())
                            }
                            heatName?.apply {
                                text = viewData.heat
                                heatGroup?.visible(text.isNotEmpty())
                            }
                            autoName?.apply {
                                text = viewData.auto
                                autoGroup?.visible(text.isNotEmpty())
                            }
                        }
                        is AvailableScheduleTypesError -> {
                            Timber.e("AvailableScheduleTypesFragment.availableScheduleTypesViewData:icdId:${navArgs.icdId}, error:${viewData.message}")
                            errorView?.visible()
                        }
                    }
                }, { t ->
                    Timber.e(
                        t,
                        "AvailableScheduleTypesFragment.availableScheduleTypesViewData:icdId:${navArgs.icdId}"
                    )
                    // A stream error ends the subscription, so the error view stays until the view
                    // is created again.
                    blockingProgress?.visible(false)
                    errorView?.visible()
                })
        )

        coolGroup = view.findViewById(R.id.cool_group)
        coolName = view.findViewById(R.id.cool_name)
        view.findViewById<View>(R.id.cool_click_area)?.apply {
            setOnClickListener {
                navigateToScheduleList(it, ScheduleType.COOL)
            }
        }
        heatGroup = view.findViewById(R.id.heat_group)
        heatName = view.findViewById(R.id.heat_name)
        view.findViewById<View>(R.id.heat_click_area)?.apply {
            setOnClickListener {
                navigateToScheduleList(it, ScheduleType.HEAT)
            }
        }
        autoGroup = view.findViewById(R.id.auto_group)
        autoName = view.findViewById(R.id.auto_name)
        view.findViewById<View>(R.id.auto_click_area)?.apply {
            setOnClickListener {
                navigateToScheduleList(it, ScheduleType.AUTO)
            }
        }
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the composite usable for the subscription added the next
        // time the view is created.
        disposables.clear()
        super.onDestroyView()
    }

    private fun navigateToScheduleList(
        view: View,
        scheduleType: ScheduleType
    ) {
        // The title comes from the enum name: COOL becomes cool and then Cool, and Locale.US keeps
        // the casing the same under every device locale.
        val directions =
            AvailableScheduleTypesFragmentDirections.actionAvailableScheduleTypesToScheduleList(
                scheduleType.name.toLowerCase(Locale.US).capitalize(Locale.US),
                navArgs.icdId, scheduleType, navArgs.scale
            )
        Timber.d("AvailableScheduleTypesFragment.navigation:$directions")
        // navigate runs only when navigateSafely, given this screen's destination id, returns
        // non-null; otherwise the tap does nothing.
        view.findNavController().navigateSafely(R.id.available_schedule_types_fragment)?.navigate(directions)
    }
}
