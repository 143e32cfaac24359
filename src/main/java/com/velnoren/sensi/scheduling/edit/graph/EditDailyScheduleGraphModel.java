package com.velnoren.sensi.scheduling.edit.graph;

import com.velnoren.sensi.graph.cartesian.GraphDistanceModel;
import com.velnoren.sensi.graph.cartesian.GraphPoint;
import com.velnoren.sensi.graph.cartesian.GraphPointDataSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Model for the daily schedule graph.  Contains unscaled data (as received from the view controller)
 * and scaled data (for use by the view.)  Also computes the vertical scale of the ranges based on a
 * (parameter-defined) minimum range and setpoint radius.
 */
public class EditDailyScheduleGraphModel {
    /**
     * Callbacks fire only after setListener; recomputations during construction notify nobody.
     */
    public interface EditDailyScheduleGraphModelListener {
        void scaledSetpoints();
        void setpointSelected(int position);
        void setpointUnselected();
    }

    /**
     * The graph parameters
     */
    private EditDailyScheduleGraphModelParameters params;

    /**
     * List of data series as delivered by the View Controller
     */
    private List<GraphPointDataSet> unscaledDatasets;

    /**
     * List of data series as translated from the unscaled dataset according to the ranges
     */
    protected List<GraphPointDataSet> scaledDatasets;

    /**
     * The minimum X axis value from the dataset.
     */
    private float minXaxis;

    /**
     * The minimum Y axis value from the dataset, computed using the minimum vertical range.
     */
    private float minYaxis;

    /**
     * The maximum Y axis value from the dataset, computed using the minimum vertical range.
     */
    private float maxYaxis;

    /**
     * The computed horizontal scale, based on the width of the dataset, radius of the setpoints, and border width.
     */
    private float horizontalScale;

    /**
     * The computed vertical scale, based on the height of the dataset, radius of the setpoints, border width and label height.
     */
    private float verticalScale;

    /**
     * Determines which setpoint has been touched
     */
    private GraphDistanceModel graphDistanceModel;

    /**
     * The listener
     */
    protected EditDailyScheduleGraphModelListener listener;

    /**
     * Creates the model with parameters and a model for locating the nearest setpoint point when touched.
     *
     * @param params                The parameters
     * @param graphDistanceModel    The setpoint locator
     */
    public EditDailyScheduleGraphModel(EditDailyScheduleGraphModelParameters params, GraphDistanceModel graphDistanceModel) {
        // Starts with an empty, mutable list; setUnscaledDatasets replaces it.
        this(params, new ArrayList<GraphPointDataSet>(), graphDistanceModel);
    }

    /**
     * Creates the model with parameters, an unscaled dataset, and a model for locating the nearest setpoint point when touched.
     *
     * @param params                The parameters
     * @param unscaledDatasets      The unscaled dataset the graph will display
     * @param graphDistanceModel    The setpoint locator
     */
    public EditDailyScheduleGraphModel(EditDailyScheduleGraphModelParameters params, List<GraphPointDataSet> unscaledDatasets, GraphDistanceModel graphDistanceModel) {
        // Both fields must be assigned before setUnscaledDatasets, because computeMembers reads
        // params and the locator is used later on touch.
        this.graphDistanceModel = graphDistanceModel;
        this.params = params;
        setUnscaledDatasets(unscaledDatasets);
    }

    /**
     * Gets the parameters
     *
     * @return The parameters
     */
    public EditDailyScheduleGraphModelParameters getParameters() {
        return params;
    }

    /**
     * Replaces the model's parameters and computes the graph members according to those parameters
     *
     * @param params  The parameters
     */
    public void setParameters(EditDailyScheduleGraphModelParameters params) {
        // Changing a parameters object through its own setters does not rescale; it has to be
        // passed here again.
        this.params = params;
        computeMembers();
    }

    /**
     * Gets the unscaled datasets
     *
     * @return The datasets
     */
    public List<GraphPointDataSet> getUnscaledDatasets() {
        return unscaledDatasets;
    }

    /**
     * Sets the unscaled datasets and calculates the graph members (See computeMembers for more)
     *
     * @param unscaledDatasets  The datasets
     */
    public void setUnscaledDatasets(List<GraphPointDataSet> unscaledDatasets) {
        // The list is kept by reference; later edits to it take effect only on the next call that
        // runs computeMembers.
        this.unscaledDatasets = unscaledDatasets;
        computeMembers();
    }

    /**
     * Gets the scaled datasets (as computed from the unscaled datasets and parameters)
     *
     * @return The scaled datasets
     */
    public List<GraphPointDataSet> getScaledDatasets() {
        return scaledDatasets;
    }

    /**
     * Sets the model's listener
     *
     * @param listener  The listener
     */
    public void setListener(EditDailyScheduleGraphModelListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the horizontal scale, computed from the data, parameters, and components.
     *
     * @return The horizontal scale
     */
    public float getHorizontalScale() {
        return horizontalScale;
    }

    /**
     * Gets the vertical scale, computed from the data, parameters, and components.
     *
     * @return The vertical scale
     */
    public float getVerticalScale() {
        return verticalScale;
    }

    /**
     * Gets the vertical maximum scale value.
     *
     * @return The vertical maximum
     */
    public float getVerticalMaximum() {
        return maxYaxis;
    }

    /**
     * Gets the vertical minimum scale value.
     *
     * @return The vertical minimum
     */
    public float getVerticalMinimum() {
        return minYaxis;
    }

    /**
     * Computes and recomputes the graph members after changes to the parameters or datasets.
     */
    private void computeMembers() {
        // Ranges first: scaling reads minXaxis, minYaxis and both scales.
        computeRanges();
        computeScaledPoints();
    }

    /**
     * Computes the axis ranges and scales from the data.
     */
    private void computeRanges() {
        Iterator<GraphPointDataSet> datasetIterator = unscaledDatasets.iterator();
        float localMaximumXAxis = -Float.MAX_VALUE, localMinimumXAxis = Float.MAX_VALUE;
        float localMaximumYAxis = -Float.MAX_VALUE, localMinimumYAxis = Float.MAX_VALUE;

        while (datasetIterator.hasNext()) {
            GraphPointDataSet set = datasetIterator.next();
            Iterator<GraphPoint> pointIterator = set.getGraphPoints().iterator();

            while (pointIterator.hasNext()) {
                GraphPoint point = pointIterator.next();
                float yValue = point.getY();
                // Only Y is scanned in this pass; X extents come from the second pass below.
                localMaximumYAxis = Math.max(localMaximumYAxis, yValue);
                localMinimumYAxis = Math.min(localMinimumYAxis, yValue);
            }
        }

        float verticalRange = localMaximumYAxis - localMinimumYAxis;

        // A flat range is widened around its midpoint. With a minimum of 10, readings from 68 to
        // 72 span 4 and have midpoint 70, so the axis becomes 65 to 75.
        if (verticalRange < params.getMinimumVerticalRange()) {
            float midpoint = localMinimumYAxis + verticalRange / 2;
            localMinimumYAxis = midpoint - params.getMinimumVerticalRange() / 2;
            localMaximumYAxis = midpoint + params.getMinimumVerticalRange() / 2;
        }

        // Extents are snapped outward to multiples of verticalRounding, which must be nonzero.
        // With rounding 5, 62 and 78 become 60 and 80.
        minYaxis = (float) Math.floor(localMinimumYAxis / params.getVerticalRounding()) * params.getVerticalRounding();
        maxYaxis = (float) Math.ceil(localMaximumYAxis / params.getVerticalRounding()) * params.getVerticalRounding();
        verticalRange = maxYaxis - minYaxis;
        // Pixels per Y unit across the height left after a radius at top and bottom, a border on
        // each side and the label strip. Height 400, radius 40, border 10, label 20 and range 10
        // give 280 / 10 = 28.
        verticalScale = (params.getComponentHeight() - params.getDatapointRadius() * 2 - params.getBorderWidth() * 2  - params.getLabelHeight()) / verticalRange;

        datasetIterator = unscaledDatasets.iterator();

        while (datasetIterator.hasNext()) {
            List<GraphPoint> points = datasetIterator.next().getGraphPoints();
            // Only the first and last point of each set are read, so points must be ordered by X.
            // Empty sets are skipped.
            if (points.size() > 0) {
                GraphPoint firstPoint = points.get(0);
                GraphPoint lastPoint = points.get(points.size() - 1);
                localMinimumXAxis = Math.min(firstPoint.getX(), localMinimumXAxis);
                localMaximumXAxis = Math.max(lastPoint.getX(), localMaximumXAxis);
            }
        }

        minXaxis = localMinimumXAxis;
        // Pixels per X unit; unlike the vertical scale, no label strip is taken from the width.
        horizontalScale = (params.getComponentWidth() - params.getDatapointRadius() * 2 - params.getBorderWidth() * 2) / (localMaximumXAxis - minXaxis);
    }

    /**
     * Computes the scaled points according to the ranges computed and the dataset.
     */
    private void computeScaledPoints() {
        scaledDatasets = new ArrayList<>();
        for (GraphPointDataSet set : unscaledDatasets) {
            List<GraphPoint> scaledPoints = new ArrayList<>();
            for (GraphPoint point : set.getGraphPoints()) {
                // Offsetting by radius and border keeps a whole circle inside the frame at the
                // extremes. Y is also lifted by the label height and still grows upward, so the
                // view flips it against its own height.
                GraphPoint scaledPoint = new GraphPoint((point.getX() - minXaxis) * horizontalScale + params.getDatapointRadius() + params.getBorderWidth(), (point.getY() - minYaxis) * verticalScale + params.getDatapointRadius() + params.getBorderWidth() + params.getLabelHeight(), point.isContinuous(), point.useForDataPointLabel());
                // Selection carries over so the view can draw the selected setpoint differently.
                scaledPoint.setSelected(point.isSelected());
                scaledPoints.add(scaledPoint);
            }

            scaledDatasets.add(new GraphPointDataSet(scaledPoints, set.getScheduleType()));
        }

        // Runs on every recomputation, including parameter changes, not only on new data.
        if (listener != null) {
            listener.scaledSetpoints();
        }
    }

    /**
     * Determines if the user has selected a setpoint by touching the graph.
     *
     * @param x The X component of the touch coordinate (graph unit)
     * @param y The Y component of the touch coordinate (graph unit)
     */
    public void touchGraphPosition(float x, float y) {
        // The locator is refreshed on each touch, since scaledDatasets is replaced on every
        // recomputation.
        graphDistanceModel.setDatasets(scaledDatasets);
        graphDistanceModel.setPointRadius(params.getDatapointRadius());
        graphDistanceModel.setCoordinate(x, y);
        // -1 means no setpoint is within reach. Otherwise pos is read as point pos * 2 of the
        // first dataset, which takes two points per setpoint with the setpoint's own point first.
        int pos = graphDistanceModel.getSetpointIndex();

        // Touching no setpoint, or the one already selected, unselects
        if (pos == -1 || scaledDatasets.get(0).getGraphPoints().get(pos * 2).isSelected()) {
            if (listener != null) {
                listener.setpointUnselected();
            }
        } else {
            if (listener != null) {
                listener.setpointSelected(pos);
            }
        }
    }
}
