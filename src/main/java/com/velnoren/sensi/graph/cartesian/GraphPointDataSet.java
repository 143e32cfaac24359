package com.velnoren.sensi.graph.cartesian;

import com.velnoren.sensinetwork.signalr.parser.ScheduleType;

import java.util.List;

/**
 * A group of graph points together with the schedule type they belong to
 */
public class GraphPointDataSet {

    /**
     * The list is stored as passed in, so later changes made by the caller show up here.
     */
    private final List<GraphPoint> graphPoints;
    private ScheduleType scheduleType;

    /**
     * Creates a new graph point data set
     *
     * @param graphPoints the points to define the data set
     * @param scheduleType the schedule type that corresponds to the points
     */
    public GraphPointDataSet(List<GraphPoint> graphPoints, ScheduleType scheduleType) {
        this.graphPoints = graphPoints;
        this.scheduleType = scheduleType;
    }

    public List<GraphPoint> getGraphPoints() {
        return graphPoints;
    }

    public ScheduleType getScheduleType() {
        return scheduleType;
    }
}
