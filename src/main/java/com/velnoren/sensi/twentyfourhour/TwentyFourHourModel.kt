/*
 * Turns each schedule projection pushed in through the RxJava Consumer into a GraphRangeDataSet of
 * setpoint ranges and hands it to the listener. Every update is stored and sets isHolding, but the
 * data set is rebuilt only while the thermostat is not offline and its control mode is SCHEDULING.
 * calculate reads the stored projection, writes unscaledDataset and scheduleType, then notifies
 * the listener. setListener has to run first, or those notifications are dropped.
 */
package com.velnoren.sensi.twentyfourhour

import com.velnoren.sensi.api.data.ScheduleProjectionInfo
import com.velnoren.sensi.api.data.ScheduleType
import com.velnoren.sensi.api.events.ControlMode
import com.velnoren.sensi.graph.cartesian.GraphRange
import com.velnoren.sensi.graph.cartesian.GraphRangeDataSet
import com.velnoren.sensi.thermostat.ConnectionStatus
import com.velnoren.sensi.thermostat.ControlModel

import io.reactivex.functions.Consumer

import java.util.Date

import timber.log.Timber

@Deprecated(message = "this is to be removed by the end of the ScheduleProjection feature")
class TwentyFourHourModel : Consumer<ScheduleProjectionInfo> {

    /**
     * Only calculate assigns this, so reading it before the first qualifying update throws
     * UninitializedPropertyAccessException.
     */
    lateinit var unscaledDataset: GraphRangeDataSet //TODO: private

    var scheduleType: ScheduleType? = null
    var timezone: String? = null
    var isHolding = false

    private lateinit var projection: ScheduleProjectionInfo
    private var listener: TwentyFourHourModelListener? = null

    var controlModel: ControlModel? = null
    var connectionStatus: ConnectionStatus? = null

    override fun accept(projection: ScheduleProjectionInfo) = onProjectionUpdateReceived(projection)

    fun onProjectionUpdateReceived(projection: ScheduleProjectionInfo) {
        Timber.d("TwentyFourHourModel.onProjectionUpdateReceived:$projection")
        this.projection = projection
        // A non-null hold marks the model as holding even when the graph is not recalculated
        // below.
        isHolding = projection.hold != null
        Timber.d("TwentyFourHourModel.connectionStatus:$connectionStatus, controlModel:$controlModel")
        // A null connectionStatus counts as not offline, but a null controlModel fails the mode
        // check. The infix `and` evaluates both sides.
        if((connectionStatus != ConnectionStatus.OFFLINE) and (controlModel?.mode == ControlMode.SCHEDULING)) {
            listener?.showTwentyFourHourView(true)
            calculate()
        }
    }

    interface TwentyFourHourModelListener {
        fun onSetpointUpdate(unscaledDataset: GraphRangeDataSet)
        fun showTwentyFourHourView(show: Boolean)
    }

    fun setListener(listener: TwentyFourHourModelListener) {
        this.listener = listener
    }

    private fun calculate() {
        val graphRanges = arrayListOf<GraphRange>()
        var resultScheduleType: ScheduleType? = null
        projection.projection.forEachIndexed { index, schedule ->
            val startTime = if (index == 1 && projection.hold?.end != null)
                projection.hold?.end!!
            else
                schedule.start

            // Only AUTO, COOL and HEAT produce a range. AUTO passes cool then heat and needs both
            // to be non-null. COOL or HEAT repeats its one setpoint, which must be non-null. The
            // first entry gets the last two flags false and true, and every later entry gets true
            // and false.
            val graphRange = when (projection.mode) {
                ScheduleType.AUTO -> {
                    resultScheduleType = ScheduleType.AUTO
                    GraphRange(startTime.getTimeFromUnixTimestamp(), schedule.cool!!.toDouble(), schedule.heat!!.toDouble(),
                               true, index != 0, index == 0)
                }
                ScheduleType.COOL -> {
                    resultScheduleType = ScheduleType.COOL
                    GraphRange(startTime.getTimeFromUnixTimestamp(), schedule.cool!!.toDouble(), schedule.cool!!.toDouble(),
                               true, index != 0, index == 0)
                }
                ScheduleType.HEAT -> {
                    resultScheduleType = ScheduleType.HEAT
                    GraphRange(startTime.getTimeFromUnixTimestamp(), schedule.heat!!.toDouble(), schedule.heat!!.toDouble(),
                               true, index != 0, index == 0)
                }
                else -> null
            }

            graphRange?.let { graphRanges.add(it) }
        }

        unscaledDataset = GraphRangeDataSet(graphRanges)
        // Stays null when the mode is none of the three or the projection list is empty.
        scheduleType = resultScheduleType
        onSetpointUpdate(unscaledDataset)
    }

    /**
     * Converts seconds to epoch milliseconds; for example, 1_600_000_000 becomes 1.6E12.
     */
    private fun Long.getTimeFromUnixTimestamp(): Double = Date(this.times(1000)).time.toDouble()

    private fun onSetpointUpdate(unscaledDataset: GraphRangeDataSet?) {
        if (listener != null && unscaledDataset != null) {
            listener?.onSetpointUpdate(unscaledDataset)
        }
    }

}
