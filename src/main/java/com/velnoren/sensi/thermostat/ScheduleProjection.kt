/*
 * Wraps a schedule projection received from the socket API and exposes it through
 * IScheduleProjection. Each incoming setpoint, and the optional hold setpoint, is converted into a
 * Setpoint whose time is a Double.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.events.HoldSetpoint
import com.velnoren.sensi.api.events.IScheduleProjectionInfo
import com.velnoren.sensi.api.events.ProjectionSetpoint

data class ScheduleProjection(private val socketScheduleProjection: IScheduleProjectionInfo): IScheduleProjection {


    override val icdid = socketScheduleProjection.icdid

    override val scheduleId = socketScheduleProjection.scheduleId

    override val mode = socketScheduleProjection.scheduleMode

    /**
     * The list is built once at construction by getSetpointList, and the getter just returns that
     * stored list.
     */
    override val setpoints = getSetpointList()
        get() = field

    /**
     * Unlike setpoints, this is recomputed on every read. It returns null when the wrapped info
     * has no hold setpoint.
     */
    override val holdSetpoint: ISetpoint?
        get(){
            val hSP = socketScheduleProjection.holdSetpoint

            if(hSP !=null) {
                return Setpoint(hSP.unixTime.toDouble(), hSP.coolTemp, hSP.heatTemp)
            }
            return null
        }


    private fun getSetpointList():List<ISetpoint>{
        val setPointList = mutableListOf<Setpoint>()
        for(setpoint in socketScheduleProjection.setpoints){
            setPointList.add(Setpoint(setpoint.unixTime.toDouble(), setpoint.coolTemp, setpoint.heatTemp))
        }
        return setPointList.toList()
    }
}
