package com.velnoren.sensi.scheduling.sevenday.graph;

import com.velnoren.sensinetwork.signalr.parser.ScheduleType;

/**
 * The Line class contains information about a singular line
 */
public class Line {
    public ScheduleType scheduleType;

    public float startX;
    public float startY;
    public float endX;
    public float endY;

    /**
     * Creates a new Line object based on given parameters
     *
     * @param scheduleType the type of schedule
     * @param startX       The line's beginning x-coordinate
     * @param startY       The line's beginning y-coordinate
     * @param endX         The line's ending x-coordinate
     * @param endY         The line's ending y-coordinate
     */
    public Line(ScheduleType scheduleType, float startX, float startY, float endX, float endY) {
        this.scheduleType = scheduleType;

        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    /**
     * Creates a new Line object from the schedule type and its x-coordinates only
     *
     * @param scheduleType the type of schedule
     * @param startX       The line's beginning x-coordinate
     * @param endX         The line's ending x-coordinate
     */
    public Line(ScheduleType scheduleType, float startX, float endX) {
        this.scheduleType = scheduleType;

        this.startX = startX;
        this.endX = endX;
    }

}
