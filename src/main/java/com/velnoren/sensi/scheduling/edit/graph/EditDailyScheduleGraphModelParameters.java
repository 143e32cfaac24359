package com.velnoren.sensi.scheduling.edit.graph;

import android.content.Context;

import com.velnoren.sensi.util.SensiUI;

/**
 * Parameters for the daily editing graph
 */
public class EditDailyScheduleGraphModelParameters {
    /**
     * Default configuration for the view
     */
    public static float DEFAULT_VERTICAL_ROUNDING = 5, DEFAULT_MINIMUM_VERTICAL_RANGE = 10;

    /**
     * Width and height of the view display area
     */
    private int componentWidth, componentHeight;

    /**
     * Minimum vertical range of the graph
     */
    private float minimumVerticalRange;

    /**
     * Unit for rounding the graph extents of the vertical axis ("bucket size", more or less)
     */
    private float verticalRounding;

    /**
     * The radius of a point on the graph
     */
    private final float datapointRadius;

    /**
     * The width of borders in the graph
     */
    private float borderWidth;

    /**
     * The height of labels reserved along the bottom
     */
    private float labelHeight;

    /**
     * Constructs the parameters object with default values
     *
     * @param context   The Activity context (for converting DP to pixels)
     */
    public EditDailyScheduleGraphModelParameters(Context context) {
        // Width and height start at 0 and must be set before the scales mean anything. The three
        // pixel sizes come from the same dp constants the setpoint and graph views draw with, so
        // the reserved space matches what is drawn.
        this(0, 0, DEFAULT_MINIMUM_VERTICAL_RANGE, DEFAULT_VERTICAL_ROUNDING, SensiUI.dpToPixels(context, EditDailyScheduleGraphSetpoint.RADIUS_IN_DP), SensiUI.dpToPixels(context, EditDailyScheduleGraphView.BORDER_WIDTH_IN_DP), SensiUI.dpToPixels(context, EditDailyScheduleGraphView.LABEL_SIZE_IN_DP));
    }

    /**
     * Builds the model parameters from the specified values
     *
     * @param componentWidth        The display width of the component
     * @param componentHeight       The display height of the component
     * @param minimumVerticalRange  The minimum vertical range on the graph
     * @param verticalRounding      The unit for rounding the graph extents (the vertical axis has to be multiples of this value)
     * @param datapointRadius       The radius of a data point
     * @param borderWidth           The width reserved of the borders (where datapoints can't exist)
     * @param labelHeight           The height reserved of the bottom for labels (where datapoints can't exist)
     */
    public EditDailyScheduleGraphModelParameters(int componentWidth, int componentHeight, float minimumVerticalRange, float verticalRounding, float datapointRadius, float borderWidth, float labelHeight) {
        this.componentWidth = componentWidth;
        this.componentHeight = componentHeight;
        this.minimumVerticalRange = minimumVerticalRange;
        this.verticalRounding = verticalRounding;
        this.datapointRadius = datapointRadius;
        this.borderWidth = borderWidth;
        this.labelHeight = labelHeight;
    }

    /**
     * Gets the minimum vertical range
     *
     * @return The minimum range
     */
    public float getMinimumVerticalRange() {
        return minimumVerticalRange;
    }

    /**
     * Gets the width of the component (pixels)
     *
     * @return The component's width
     */
    public int getComponentWidth() {
        return componentWidth;
    }

    /**
     * Sets the width of the component (pixels)
     *
     * @param componentWidth    The width
     */
    public void setComponentWidth(int componentWidth) {
        // These setters only store the value; the model rescales only when this object is handed
        // to setParameters again.
        this.componentWidth = componentWidth;
    }

    /**
     * Gets the height of the component (pixels)
     *
     * @return The component's height
     */
    public int getComponentHeight() {
        return componentHeight;
    }

    /**
     * Sets the height of the component (pixels)
     *
     * @param componentHeight   The height
     */
    public void setComponentHeight(int componentHeight) {
        this.componentHeight = componentHeight;
    }

    /**
     * Gets the vertical axis rounding unit (minimum tick size)
     *
     * @return The unit of the vertical axis range measurement
     */
    public float getVerticalRounding() {
        // Axis extents are floored and ceiled to multiples of this value, so it must be nonzero.
        // The defaults, 5 and 10, keep the minimum range a whole number of rounding units.
        return verticalRounding;
    }

    /**
     * Gets the datapoint radius
     *
     * @return The datapoint radius
     */
    public float getDatapointRadius() {
        // Final: the one value fixed at construction, since it has no setter.
        return datapointRadius;
    }

    /**
     * Gets the border width
     *
     * @return The border width
     */
    public float getBorderWidth() {
        return borderWidth;
    }

    /**
     * Gets the height reserved for labels along the bottom
     *
     * @return The height of the label area at the bottom
     */
    public float getLabelHeight() {
        return labelHeight;
    }
}
