/*
 * Binds runtime rows to usage report list items for a daily or monthly interval. Each item shows
 * date labels, a group header, one of four content views, runtime text for each mode and stacked
 * bar guidelines sized by UsageReportCalculator. When a row has enough online time, a tap flips it
 * between graph and text and publishes an interval-name and event-name pair on clickSubject, which
 * callers read through clickObservable. The learn-more link publishes on the same stream, and
 * assigning runtimeRows rebinds every item.
 */
package com.velnoren.sensi.usagereports

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.common.then
import com.velnoren.sensi.R
import com.velnoren.sensi.api.runtime.RuntimeDataInterval
import com.velnoren.sensi.extensions.isToday
import com.velnoren.sensi.util.extensions.invisible
import com.velnoren.sensi.util.extensions.visible

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.Locale

import org.joda.time.format.DateTimeFormat

/**
 * clickObservable defaults to the subject itself, and BehaviorSubject replays the latest event to
 * each new subscriber.
 */
class UsageReportsAdapter(
    private val interval: RuntimeDataInterval = RuntimeDataInterval.DAILY,
    private val clickSubject: BehaviorSubject<Pair<String, String>> = BehaviorSubject.create(),
    val clickObservable: Observable<Pair<String, String>> = clickSubject
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val calculator = UsageReportCalculator()

    var runtimeRows: List<RuntimeRowViewModel> = listOf()
        set(value) {
            // Only replacing the list triggers a redraw, because the setter calls
            // notifyDataSetChanged and in-place changes to a row go unnoticed.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UsageReportsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_view_usage_reports,
                parent,
                false
            )
        )
    }

    /**
     * The event is sent before the flag flips, so it is built from the row's state at tap time.
     * notifyItemChanged then rebinds only this row, which picks its content view from the new
     * flag.
     */
    fun toggleDisplayMode(model: RuntimeRowViewModel, position: Int) {
        clickSubject.onNext(
            model.displayAsGraph.then(interval.name to ANALYTICS_EVENT_TEXTUAL)
                ?: interval.name to ANALYTICS_EVENT_GRAPHICAL
        )
        model.displayAsGraph = !model.displayAsGraph
        notifyItemChanged(position)
    }

    override fun getItemCount() = runtimeRows.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val runtimeRowViewModel = runtimeRows[position]
        // The position is captured at bind time. Rows without enough online time replace this
        // listener further down.
        holder.itemView.setOnClickListener {
            if (runtimeRowViewModel.isSufficientOnlineTime) {
                toggleDisplayMode(runtimeRowViewModel, position)
            }
        }
        // The cast holds because onCreateViewHolder only ever creates UsageReportsViewHolder.
        with(holder as UsageReportsViewHolder) {
            textDate.apply {
                // Monthly rows show the short month name in upper case, such as "JAN"; other
                // intervals show the short weekday name, such as "Mon".
                text = runtimeRowViewModel.date.monthOfYear()
                    .asShortText.uppercase(Locale.getDefault())
                    .takeIf { (interval == RuntimeDataInterval.MONTHLY) }
                    ?: runtimeRowViewModel.date.dayOfWeek().asShortText
            }

            numericDate.apply {
                text = runtimeRowViewModel.date.dayOfMonth().asShortText
                visible(interval == RuntimeDataInterval.DAILY)
            }

            rowHeader.apply {
                // The header text is the year for monthly rows and the full month name for other
                // intervals.
                text = (interval == RuntimeDataInterval.MONTHLY)
                    .then(runtimeRowViewModel.date.year().asText)
                    ?: runtimeRowViewModel.date.monthOfYear().asText

                // The header shows at position 0 and wherever the group changes. For example, a
                // daily row on the 1st that follows a row on the 31st has a different month, so
                // its header is visible. Rows of one group must be adjacent, or the header
                // repeats.
                visibility = if (position != 0 &&
                    when {
                        interval == RuntimeDataInterval.MONTHLY -> {
                            runtimeRows[position - 1].date.year == runtimeRowViewModel.date.year
                        }
                        else -> {
                            runtimeRows[position - 1].date.monthOfYear ==
                                runtimeRowViewModel.date.monthOfYear
                        }
                    }
                ) View.GONE else View.VISIBLE
            }

            // Holders are recycled, so all four content views are hidden before the branch below
            // shows exactly one.
            arrayOf(
                insufficientData,
                noData,
                graphical,
                textual
            ).forEach { it.invisible() }

            // The order of checks matters: insufficient online time wins over missing runtime,
            // which wins over the graph flag.
            if (!runtimeRowViewModel.isSufficientOnlineTime) {
                insufficientData.visible()
                // Rows without enough online time ignore taps
                holder.itemView.setOnClickListener { }
                helpLink.setOnClickListener { clickSubject.onNext(interval.name to ANALYTICS_EVENT_LEARN_MORE) }
                pill.visible(false)
            } else if (!runtimeRowViewModel.hasRuntime) {
                noData.visible()
                pill.visible()
            } else if (runtimeRowViewModel.displayAsGraph) {
                graphical.visible()
                pill.visible()
            } else {
                textual.visible()
                pill.visible(false)
            }

            // Modes with zero minutes have their whole row hidden.
            arrayOf(
                coolLayout to runtimeRowViewModel.coolMinutes,
                heatLayout to runtimeRowViewModel.heatMinutes,
                auxLayout to runtimeRowViewModel.auxMinutes,
                fanLayout to runtimeRowViewModel.fanMinutes
            ).forEach { (constraintLayout, minutes) ->
                constraintLayout.visible(minutes != 0)
            }

            coolRuntime.text = runtimeRowViewModel.coolMinutes.minutesToRuntime()
            heatRuntime.text = runtimeRowViewModel.heatMinutes.minutesToRuntime()
            auxRuntime.text = runtimeRowViewModel.auxMinutes.minutesToRuntime()
            fanRuntime.text = runtimeRowViewModel.fanMinutes.minutesToRuntime()

            // The total uses the raw minutes, while each mode's share below uses its adjusted
            // value.
            val systemTotal = listOf(
                runtimeRowViewModel.coolMinutes,
                runtimeRowViewModel.heatMinutes,
                runtimeRowViewModel.auxMinutes,
                runtimeRowViewModel.fanMinutes
            )

            with(calculator) {
                when (interval) {
                    RuntimeDataInterval.DAILY -> {
                        val cool =
                            adjustForMinimumValue(runtimeRowViewModel.date, interval, runtimeRowViewModel.coolMinutes)
                        val heat =
                            adjustForMinimumValue(runtimeRowViewModel.date, interval, runtimeRowViewModel.heatMinutes)
                        val aux =
                            adjustForMinimumValue(runtimeRowViewModel.date, interval, runtimeRowViewModel.auxMinutes)
                        val fan =
                            adjustForMinimumValue(runtimeRowViewModel.date, interval, runtimeRowViewModel.fanMinutes)

                        setGuidelinePercents(
                            cool = calculateDailyPercentForRuntime(cool, systemTotal),
                            heat = calculateDailyPercentForRuntime(heat, systemTotal),
                            aux = calculateDailyPercentForRuntime(aux, systemTotal),
                            fan = calculateDailyPercentForRuntime(fan, systemTotal)
                        )
                        // Today's row gets an "as of" label with the hour from the "h a" pattern,
                        // such as "3 PM". Other days hide the pill even if an earlier branch
                        // showed it.
                        if (runtimeRowViewModel.date.isToday()) {
                            val dateTimeFormatter = DateTimeFormat.forPattern("h a")
                            asOfTextView.text = holder.itemView.context?.getString(
                                R.string.as_of_template,
                                runtimeRowViewModel.date.toString(dateTimeFormatter)
                            )
                        } else {
                            pill.visible(false)
                        }
                    }
                    else -> {
                        val cool =
                            adjustForMinimumValue(runtimeRowViewModel.date, interval, runtimeRowViewModel.coolMinutes)
                        val heat =
                            adjustForMinimumValue(runtimeRowViewModel.date, interval, runtimeRowViewModel.heatMinutes)
                        val aux =
                            adjustForMinimumValue(runtimeRowViewModel.date, interval, runtimeRowViewModel.auxMinutes)
                        val fan =
                            adjustForMinimumValue(runtimeRowViewModel.date, interval, runtimeRowViewModel.fanMinutes)

                        setGuidelinePercents(
                            cool = calculateMonthlyPercentForRuntime(cool, runtimeRowViewModel.date, systemTotal),
                            heat = calculateMonthlyPercentForRuntime(heat, runtimeRowViewModel.date, systemTotal),
                            aux = calculateMonthlyPercentForRuntime(aux, runtimeRowViewModel.date, systemTotal),
                            fan = calculateMonthlyPercentForRuntime(fan, runtimeRowViewModel.date, systemTotal)
                        )
                        // Monthly rows always end with the pill hidden, which overrides the
                        // content branch above.
                        pill.visible(false)
                    }
                }
            }
            // Without a context, no tap detector is attached to the textual view.
            holder.itemView.context?.also {
                val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapUp(p0: MotionEvent): Boolean {
                        // The textual view is only visible in the branch that requires enough
                        // online time, so this tap cannot toggle a row that lacks it.
                        toggleDisplayMode(runtimeRowViewModel, position)
                        return false
                    }
                }
                val gestureDetector = GestureDetector(it, gestureListener)
                textual.also {
                    // Resets scroll left over from the row this view showed before recycling.
                    it.scrollTo(0, 0)
                    it.setOnTouchListener { _, motionEvent ->
                        return@setOnTouchListener gestureDetector.onTouchEvent(motionEvent)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The guidelines are cumulative, so each segment starts where the previous one ends. For
         * example, cool 0.2, heat 0.3, aux 0 and fan 0.1 put the ends at 0.2, 0.5, 0.5 and 0.6.
         */
        private fun UsageReportsViewHolder.setGuidelinePercents(
            cool: Float,
            heat: Float,
            aux: Float,
            fan: Float
        ) {
            coolEndGuideline.setGuidelinePercent(cool)
            heatEndGuideline.setGuidelinePercent(cool + heat)
            auxEndGuideline.setGuidelinePercent(cool + heat + aux)
            fanEndGuideline.setGuidelinePercent(cool + heat + aux + fan)
        }
    }
}
