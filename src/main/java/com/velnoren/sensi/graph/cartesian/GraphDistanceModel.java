package com.velnoren.sensi.graph.cartesian;

import java.util.List;

/**
 * Finds the label point nearest a touch coordinate, within the point radius.
 */
public class GraphDistanceModel {

    private List<GraphPointDataSet> datasets;
    private int setpointIndex = -1;
    private float radius;

    /**
     * Gets the index, within its data set, of the label point closest to the last coordinate
     * and within the point radius, or -1 if there is none.
     * @return setpoint the setpoint involved
     */
    public int getSetpointIndex() {
        return setpointIndex;
    }

    public void setDatasets(List<GraphPointDataSet> datasets) {
        this.datasets = datasets;
    }

    public void setPointRadius(float radius) {
        this.radius = radius;
    }

    /**
     * Datasets must be set before this is called. With the radius left at 0, no point ever
     * matches.
     */
    public void setCoordinate(float coorX, float coorY) {
        setpointIndex = -1;
        double bestDistance = Double.MAX_VALUE;

        for (GraphPointDataSet dataSet : datasets) {
            // Counts only label points, so the index can differ from the point's position in
            // getGraphPoints(). The result does not say which data set it came from.
            int index = 0;
            for (GraphPoint point : dataSet.getGraphPoints()) {
                // Only points used for data point labels are considered
                if (!point.useForDataPointLabel()) {
                    continue;
                }

                double distance = CartesianGraph.distance(coorX, coorY, point.getX(), point.getY());

                // closest so far and within the touch radius
                if (distance < bestDistance && distance < radius) {
                    setpointIndex = index;
                    bestDistance = distance;
                }
                index++;
            }
        }
    }
}
