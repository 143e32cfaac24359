/*
 * Converts thermostat schedules between a per-weekday ScheduleDaysDTO, which maps time strings to
 * set point values for each of the seven days, and lists of day groups, where each group is a set
 * of days sharing one collection of set points. A hard-coded starter schedule splits the week into
 * weekdays and weekend. Reading a DTO builds a set of set points per day, then merges days whose
 * sets compare equal into one group. Writing goes the other way and copies each group's set points
 * back onto every day it names. The ScheduleType decides whether cool values, heat values or both
 * are read and written, and the class keeps no state between calls.
 */
package com.velnoren.sensi.scheduling

import androidx.collection.SimpleArrayMap
import androidx.collection.arrayMapOf
import androidx.collection.arraySetOf
import com.velnoren.sensi.api.data.ScheduleDaysDTO
import com.velnoren.sensi.api.data.ScheduleType
import com.velnoren.sensi.api.data.SetPointDTO
import timber.log.Timber

class DayGroupMapper {

    /**
     * Any scale other than the exact lowercase "f" is treated as Celsius, so "F" also yields
     * Celsius values. Both returned groups share the same set object. Monday to Friday form one
     * group and Saturday and Sunday the other, and each has four changes at 06:00, 08:00, 17:00
     * and 22:00 that alternate between two levels. For example, HEAT in Fahrenheit gives 70 at
     * 06:00, 62 at 08:00, 70 at 17:00 and 62 at 22:00.
     */
    fun defaultDayGroups(scale: String, mode: ScheduleType): List<SortedDayGroup> {
        val isCelsius = scale != "f"
        // This when is an expression with no else branch, so it must cover every ScheduleType, and
        // adding a mode will not compile until a branch is added here.
        val setPoints = when (mode) {
            ScheduleType.COOL ->
                setOf(
                    CoolSetPoint("06:00", if (isCelsius) 24 else 75),
                    CoolSetPoint("08:00", if (isCelsius) 28 else 83),
                    CoolSetPoint("17:00", if (isCelsius) 24 else 75),
                    CoolSetPoint("22:00", if (isCelsius) 28 else 83)
                )
            ScheduleType.HEAT ->
                setOf(
                    HeatSetPoint("06:00", if (isCelsius) 21 else 70),
                    HeatSetPoint("08:00", if (isCelsius) 17 else 62),
                    HeatSetPoint("17:00", if (isCelsius) 21 else 70),
                    HeatSetPoint("22:00", if (isCelsius) 17 else 62)
                )
            // Each AUTO point takes the cool value first and the heat value second, matching the
            // order used when a DTO is read, so Celsius 06:00 gives cool 24 and heat 21.
            ScheduleType.AUTO ->
                setOf(
                    AutoSetPoint("06:00", if (isCelsius) 24 else 75, if (isCelsius) 21 else 70),
                    AutoSetPoint("08:00", if (isCelsius) 28 else 83, if (isCelsius) 17 else 62),
                    AutoSetPoint("17:00", if (isCelsius) 24 else 75, if (isCelsius) 21 else 70),
                    AutoSetPoint("22:00", if (isCelsius) 28 else 83, if (isCelsius) 17 else 62)
                )
        }

        return listOf(
            SortedDayGroup(sortedSetOf(Mon(), Tue(), Wed(), Thu(), Fri()), setPoints),
            SortedDayGroup(sortedSetOf(Sat(), Sun()), setPoints),
        )
    }

    /**
     * Builds one set of set points per weekday for the given mode, then groups days with equal
     * sets. Every day ends up in exactly one returned group, and the groups are ordered by the
     * index of each group's first day.
     */
    fun scheduleDaysToSortedDayGroups(
        mode: ScheduleType,
        scheduleDaysDTO: ScheduleDaysDTO
    ): List<SortedDayGroup> {
        Timber.d("DayGroupMapper.scheduleDaysToSortedDayGroups:${mode}, ${scheduleDaysDTO}")

        // For each day, every time key is looked up in that day's DTO map. Times whose needed
        // value is null are dropped, at most the first eight remaining entries in key iteration
        // order are kept, and the array set discards any that compare equal.
        val setPointsByDay = when (mode) {
            ScheduleType.COOL -> {
                arrayMapOf(
                    Mon() to arraySetOf<ScheduleSetPoint>(
                        *scheduleDaysDTO.mon.keys.mapNotNull {
                            val dto = scheduleDaysDTO.mon[it]
                            // Returning null from the mapNotNull lambda skips only this time
                            // entry, not the whole day. A missing DTO or a null cool value
                            // therefore leaves out that one time.
                            CoolSetPoint(it, dto?.cool?.toInt() ?: return@mapNotNull null)
                        }.take(8).toTypedArray()
                    ),
                    Tue() to arraySetOf(
                        * scheduleDaysDTO.tue.keys.mapNotNull {
                            val dto = scheduleDaysDTO.tue[it]
                            CoolSetPoint(it, dto?.cool?.toInt() ?: return@mapNotNull null)
                        }.take(8).toTypedArray()
                    ),
                    Wed() to arraySetOf(
                        *scheduleDaysDTO.wed.keys.mapNotNull {
                            val dto = scheduleDaysDTO.wed[it]
                            CoolSetPoint(it, dto?.cool?.toInt() ?: return@mapNotNull null)
                        }.take(8).toTypedArray()
                    ),
                    Thu() to arraySetOf(
                        * scheduleDaysDTO.thu.keys.mapNotNull {
                            val dto = scheduleDaysDTO.thu[it]
                            CoolSetPoint(it, dto?.cool?.toInt() ?: return@mapNotNull null)
                        }.take(8).toTypedArray()
                    ),
                    Fri() to arraySetOf(
                        *scheduleDaysDTO.fri.keys.mapNotNull {
                            val dto = scheduleDaysDTO.fri[it]
                            CoolSetPoint(it, dto?.cool?.toInt() ?: return@mapNotNull null)
                        }.take(8).toTypedArray()
                    ),
                    Sat() to arraySetOf(
                        * scheduleDaysDTO.sat.keys.mapNotNull {
                            val dto = scheduleDaysDTO.sat[it]
                            CoolSetPoint(it, dto?.cool?.toInt() ?: return@mapNotNull null)
                        }.take(8).toTypedArray()
                    ),
                    Sun() to arraySetOf(
                        * scheduleDaysDTO.sun.keys.mapNotNull {
                            val dto = scheduleDaysDTO.sun[it]
                            CoolSetPoint(it, dto?.cool?.toInt() ?: return@mapNotNull null)
                        }.take(8).toTypedArray()
                    )
                )
            }

            // HEAT reads only the heat value. A cool value stored at the same time is ignored and
            // is not carried into the result.
            ScheduleType.HEAT -> {
                arrayMapOf(
                    Mon() to arraySetOf(
                        *scheduleDaysDTO.mon.keys.mapNotNull {
                            val dto = scheduleDaysDTO.mon[it]
                            HeatSetPoint(it, dto?.heat?.toInt() ?: return@mapNotNull null)
                        }.take(8).toTypedArray()
                    ),
                    Tue() to arraySetOf(
                        * scheduleDaysDTO.tue.keys.mapNotNull {
                            val dto = scheduleDaysDTO.tue[it]
                            HeatSetPoint(it, dto?.heat?.toInt() ?: return@mapNotNull null)
                        }.take(8).toTypedArray()
                    ),
                    Wed() to arraySetOf(
                        *scheduleDaysDTO.wed.keys.mapNotNull {
                            val dto = scheduleDaysDTO.wed[it]
                            HeatSetPoint(it, dto?.heat?.toInt() ?: return@mapNotNull null)
                        }.take(8).toTypedArray()
                    ),
                    Thu() to arraySetOf(
                        * scheduleDaysDTO.thu.keys.mapNotNull {
                            val dto = scheduleDaysDTO.thu[it]
                            HeatSetPoint(it, dto?.heat?.toInt() ?: return@mapNotNull null)
                        }.take(8).toTypedArray()
                    ),
                    Fri() to arraySetOf(
                        *scheduleDaysDTO.fri.keys.mapNotNull {
                            val dto = scheduleDaysDTO.fri[it]
                            HeatSetPoint(it, dto?.heat?.toInt() ?: return@mapNotNull null)
                        }.take(8).toTypedArray()
                    ),
                    Sat() to arraySetOf(
                        * scheduleDaysDTO.sat.keys.mapNotNull {
                            val dto = scheduleDaysDTO.sat[it]
                            HeatSetPoint(it, dto?.heat?.toInt() ?: return@mapNotNull null)
                        }.take(8).toTypedArray()
                    ),
                    Sun() to arraySetOf(
                        * scheduleDaysDTO.sun.keys.mapNotNull {
                            val dto = scheduleDaysDTO.sun[it]
                            HeatSetPoint(it, dto?.heat?.toInt() ?: return@mapNotNull null)
                        }.take(8).toTypedArray()
                    )
                )
            }

            // AUTO keeps a time only when both cool and heat are present, so an entry holding just
            // one of them is dropped.
            ScheduleType.AUTO -> {
                arrayMapOf(
                    Mon() to arraySetOf(
                        * scheduleDaysDTO.mon.keys.mapNotNull {
                            val dto = scheduleDaysDTO.mon[it]
                            AutoSetPoint(
                                it,
                                dto?.cool?.toInt() ?: return@mapNotNull null,
                                dto.heat?.toInt() ?: return@mapNotNull null
                            )
                        }.take(8).toTypedArray()
                    ),
                    Tue() to arraySetOf(
                        * scheduleDaysDTO.tue.keys.mapNotNull {
                            val dto = scheduleDaysDTO.tue[it]
                            AutoSetPoint(
                                it,
                                dto?.cool?.toInt() ?: return@mapNotNull null,
                                dto.heat?.toInt() ?: return@mapNotNull null
                            )
                        }.take(8).toTypedArray()
                    ),
                    Wed() to arraySetOf(
                        * scheduleDaysDTO.wed.keys.mapNotNull {
                            val dto = scheduleDaysDTO.wed[it]
                            AutoSetPoint(
                                it,
                                dto?.cool?.toInt() ?: return@mapNotNull null,
                                dto.heat?.toInt() ?: return@mapNotNull null
                            )
                        }.take(8).toTypedArray()
                    ),
                    Thu() to arraySetOf(
                        * scheduleDaysDTO.thu.keys.mapNotNull {
                            val dto = scheduleDaysDTO.thu[it]
                            AutoSetPoint(
                                it,
                                dto?.cool?.toInt() ?: return@mapNotNull null,
                                dto.heat?.toInt() ?: return@mapNotNull null
                            )
                        }.take(8).toTypedArray()
                    ),
                    Fri() to arraySetOf(
                        * scheduleDaysDTO.fri.keys.mapNotNull {
                            val dto = scheduleDaysDTO.fri[it]
                            AutoSetPoint(
                                it,
                                dto?.cool?.toInt() ?: return@mapNotNull null,
                                dto.heat?.toInt() ?: return@mapNotNull null
                            )
                        }.take(8).toTypedArray()
                    ),
                    Sat() to arraySetOf(
                        * scheduleDaysDTO.sat.keys.mapNotNull {
                            val dto = scheduleDaysDTO.sat[it]
                            AutoSetPoint(
                                it,
                                dto?.cool?.toInt() ?: return@mapNotNull null,
                                dto.heat?.toInt() ?: return@mapNotNull null
                            )
                        }.take(8).toTypedArray()
                    ),
                    Sun() to arraySetOf(
                        * scheduleDaysDTO.sun.keys.mapNotNull {
                            val dto = scheduleDaysDTO.sun[it]
                            AutoSetPoint(
                                it,
                                dto?.cool?.toInt() ?: return@mapNotNull null,
                                dto.heat?.toInt() ?: return@mapNotNull null
                            )
                        }.take(8).toTypedArray()
                    )
                )
            }
        }

        // Duplicate sets collapse in toSet, and for each distinct set filterValues collects the
        // days holding an equal one. For example, if Monday to Friday hold equal sets and Saturday
        // and Sunday hold another, two groups result. Days with no usable entries all get empty
        // sets and together form one group with no set points. The days in a group are sorted by
        // their own ordering.
        return setPointsByDay.values.toSet().map { setPoints ->
            SortedDayGroup(
                setPointsByDay.filterValues { it == setPoints }.keys.toSortedSet(),
                setPoints
            )
        }
            .sortedBy { sortedDayGroup ->
                sortedDayGroup.days.first().index
            }
            .also {
                Timber.d("DayGroupMapper.scheduleDaysToSortedDayGroups.list:${it}")
            }
    }

    /**
     * Returns null unless every weekday ends up with at least one set point. The mode is not
     * passed in; each set point's concrete type decides which values are written.
     */
    fun dayGroupToDto(dayGroups: List<DayGroup>): ScheduleDaysDTO? {
        Timber.d("DayGroupMapper.dayGroupToDto:${dayGroups}")

        // There is one map per weekday, keyed by time string and filled from whichever groups name
        // that day.
        val monList = arrayMapOf<String, SetPointDTO>()
        val tueList = arrayMapOf<String, SetPointDTO>()
        val wedList = arrayMapOf<String, SetPointDTO>()
        val thuList = arrayMapOf<String, SetPointDTO>()
        val friList = arrayMapOf<String, SetPointDTO>()
        val satList = arrayMapOf<String, SetPointDTO>()
        val sunList = arrayMapOf<String, SetPointDTO>()
        dayGroups
            .map {
                // Builds one time-keyed map per group. AUTO points write both values, COOL points
                // pass cool as the first argument, and HEAT points pass only heat by name. If two
                // set points in a group share a time, the one visited later overwrites the earlier
                // one.
                SimpleArrayMap<String, SetPointDTO>().apply {
                    it.setPoints.forEach { p ->
                        when (p) {
                            is AutoSetPoint -> put(p.time, SetPointDTO(p.cool, p.heat))
                            is CoolSetPoint -> put(p.time, SetPointDTO(p.cool))
                            is HeatSetPoint -> put(p.time, SetPointDTO(heat = p.heat))
                        }
                    }
                }
                        .also { weekScheduleMap ->
                            it.days
                                .forEach { day ->
                                    when (day) {
                                        is Mon -> {
                                            // putAll merges rather than replaces. If a day appears
                                            // in two groups, times present in both take the later
                                            // group's value, and times present in only one are
                                            // kept.
                                            monList.putAll(weekScheduleMap)
                                        }
                                        is Tue -> {
                                            tueList.putAll(weekScheduleMap)
                                        }
                                        is Wed -> {
                                            wedList.putAll(weekScheduleMap)
                                        }
                                        is Thu -> {
                                            thuList.putAll(weekScheduleMap)
                                        }
                                        is Fri -> {
                                            friList.putAll(weekScheduleMap)
                                        }
                                        is Sat -> {
                                            satList.putAll(weekScheduleMap)
                                        }
                                        is Sun -> {
                                            sunList.putAll(weekScheduleMap)
                                        }
                                    }
                                }
                        }
            }

        // All seven days need at least one time. For example, groups covering only Monday to
        // Friday leave Saturday and Sunday empty and produce null, and an empty dayGroups list
        // also produces null.
        return if (monList.isNotEmpty() &&
            tueList.isNotEmpty() &&
            wedList.isNotEmpty() &&
            thuList.isNotEmpty() &&
            friList.isNotEmpty() &&
            satList.isNotEmpty() &&
            sunList.isNotEmpty()
        ) {
            ScheduleDaysDTO(
                monList,
                tueList,
                wedList,
                thuList,
                friList,
                satList,
                sunList
            )
                .also { scheduleDaysDTO ->
                    Timber.d("DayGroupMapper.dayGroupToDto:scheduleDaysDTO:$scheduleDaysDTO")
                }
        } else {
            return null
        }
    }
}
