/*
 * Draws the daily schedule graph from the model's point lists. refresh walks the unscaled and
 * scaled datasets in step, by the same dataset and point index. For each continuous point it
 * creates a setpoint child view, and for each other point a line from the last setpoint. Points
 * flagged for labels also get a time label. onDraw then paints the border, the lines, bitmaps of
 * the setpoints and the labels that do not overlap. onSizeChanged stores the size, which refresh
 * needs to flip y, and reports it to the listener.
 */
package com.velnoren.sensi.scheduling.edit.graph;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.velnoren.sensi.R;
import com.velnoren.sensi.graph.cartesian.GraphPoint;
import com.velnoren.sensi.graph.cartesian.GraphPointDataSet;
import com.velnoren.sensi.scheduling.edit.EditDailyScheduleFragment;
import com.velnoren.sensi.scheduling.sevenday.graph.Label;
import com.velnoren.sensi.scheduling.sevenday.graph.Line;
import com.velnoren.sensi.util.FontUtilities;
import com.velnoren.sensi.util.SensiUI;
import com.velnoren.sensinetwork.signalr.parser.ScheduleType;
import com.velnoren.sensinetwork.util.TimeUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * View class for displaying the daily schedule graph.
 */
public class EditDailyScheduleGraphView extends ViewGroup {
    /**
     * Sizes in dp, converted to pixels with dpToPixels; the border and label sizes also feed the
     * defaults of EditDailyScheduleGraphModelParameters.
     */
    public static float BORDER_WIDTH_IN_DP = 5, LABEL_SIZE_IN_DP = 10, LINE_WIDTH_IN_DP = 4;

    private Context context;
    private Paint borderPaint, setpointPaint, blueLinePaint, redLinePaint, whitePaint, textPaint;
    private int width, height;

    /**
     * Filled by refresh and emptied by clear; onDraw paints these as bitmaps at each view's X/Y.
     */
    private List<EditDailyScheduleGraphSetpoint> setpointViews = new ArrayList<>();
    private List<Line> setpointLines = new ArrayList<>();
    private List<Label> labels = new ArrayList<>();

    /**
     * Typed as the interface, but both setters take EditDailyScheduleFragment.
     */
    protected EditDailyScheduleGraphViewListener listener;

    public EditDailyScheduleGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public EditDailyScheduleGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public EditDailyScheduleGraphView(Context context, EditDailyScheduleFragment listener) {
        super(context);
        initialize(context);

        this.listener = listener;
    }

    public void setListener(EditDailyScheduleFragment listener) {
        this.listener = listener;
    }

    /**
     * Shared by every constructor, so all paints exist before refresh or onDraw run.
     */
    private void initialize(Context context) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.WHITE));

        this.context = context;

        borderPaint = new Paint();
        borderPaint.setColor(ContextCompat.getColor(context, R.color.settings_screen_background));

        whitePaint = new Paint();
        whitePaint.setColor(ContextCompat.getColor(context, R.color.WHITE));
        whitePaint.setAntiAlias(true);

        setpointPaint = new Paint();

        blueLinePaint = new Paint();
        blueLinePaint.setColor(ContextCompat.getColor(context, R.color.schedule_light_blue_color));
        blueLinePaint.setStrokeWidth(SensiUI.dpToPixels(context, LINE_WIDTH_IN_DP));

        redLinePaint = new Paint();
        redLinePaint.setColor(ContextCompat.getColor(context, R.color.schedule_light_red_color));
        redLinePaint.setStrokeWidth(SensiUI.dpToPixels(context, LINE_WIDTH_IN_DP));

        textPaint = new Paint();
        textPaint.setTypeface(FontUtilities.getRobotoBold());
        textPaint.setTextSize(SensiUI.dpToPixels(context, LABEL_SIZE_IN_DP));
        textPaint.setColor(ContextCompat.getColor(context, R.color.schedule_dark_text_color));
        textPaint.setAntiAlias(true);
    }

    /**
     * Children are placed with setX/setY in refresh, not through layout bounds.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // Must be stored before the listener call, because refresh flips scaled y against this
        // height.
        this.height = height;
        this.width = width;

        if (listener != null) {
            listener.sizeChanged(width, height);
        }
    }

    /**
     * Both lists must hold the same number of datasets and points per index, since scaled points
     * are paired with unscaled ones by position. Example: with height 300, a scaled y of 60
     * becomes screen y 240.
     */
    public void refresh(List<GraphPointDataSet> unscaledDatasets, List<GraphPointDataSet> scaledDatasets) {
        clear();

        // Carried across points and datasets; a non-continuous point seen before any continuous
        // one starts its line at (0, 0).
        float previousX = 0, previousY = 0;

        for (int i = 0; i < scaledDatasets.size(); i++) {
            ScheduleType type;
            List<GraphPoint> scaledPoints;
            List<GraphPoint> unscaledPoints;

            type = scaledDatasets.get(i).getScheduleType();
            scaledPoints = scaledDatasets.get(i).getGraphPoints();
            unscaledPoints = unscaledDatasets.get(i).getGraphPoints();

            for (int j = 0; j < scaledPoints.size(); j++) {
                GraphPoint scaled = scaledPoints.get(j);
                GraphPoint unscaled = unscaledPoints.get(j);

                if (unscaled.isContinuous()) {
                    EditDailyScheduleGraphSetpoint setpoint = new EditDailyScheduleGraphSetpoint(context, type, (int) unscaled.getY(), unscaled.isSelected());

                    // The setpoint's onMeasure ignores the specs and sets a fixed size of twice
                    // the radius, so the measured size is valid here for centring the view on the
                    // point.
                    setpoint.measure(0, 0);
                    setpoint.setX((int) (scaled.getX() - setpoint.getMeasuredWidth() / 2));
                    setpoint.setY((int) (height - scaled.getY() - setpoint.getMeasuredHeight() / 2));

                    setpointViews.add(setpoint);
                    addView(setpoint);

                    // Kept in flipped screen coordinates, as the start of the next line.
                    previousX = scaled.getX();
                    previousY = height - scaled.getY();
                } else {
                    // Joins the last setpoint to this point, with both ends already flipped.
                    Line line = new Line(type, previousX, previousY, scaled.getX(), height - scaled.getY());
                    setpointLines.add(line);
                }

                if (unscaled.useForDataPointLabel()) {
                    // The text comes from the unscaled x, converted by TimeUtilities; the position
                    // comes from the scaled x.
                    Label label = new Label(context, textPaint, TimeUtilities.createStringFromFloat(unscaled.getX()), scaled.getX());
                    labels.add(label);
                }
            }
        }

        invalidate();
    }

    /**
     * Without this, each refresh would stack new views, lines and labels on top of the old ones.
     */
    private void clear() {
        removeAllViews();
        setpointViews.clear();
        setpointLines.clear();
        labels.clear();
    }

    /**
     * A new Rect and a new bitmap per setpoint are allocated on every draw.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int border = (int) SensiUI.dpToPixels(context, BORDER_WIDTH_IN_DP);

        canvas.drawRect(new Rect(0, 0, width, height), borderPaint);
        // The inner white rectangle leaves a border-width frame of borderPaint around the edge.
        canvas.drawRect(new Rect(border, border, width - border, height - border), whitePaint);

        for (Line line : setpointLines) {
            canvas.drawLine(line.startX, line.startY, line.endX, line.endY, line.scheduleType == ScheduleType.Cool ? blueLinePaint : redLinePaint);
        }

        for (EditDailyScheduleGraphSetpoint view : setpointViews) {
            canvas.drawBitmap(SensiUI.createBitmapFromView(view), view.getX(), view.getY(), setpointPaint);
        }

        // Each label is compared only with the last drawn one. For labels A, B and C, if B
        // overlaps A it is skipped, and C is then tested against A.
        Label previousLabel = null;

        // Skip labels that would overlap the last drawn one
        for (Label label : labels) {
            if (previousLabel == null || !previousLabel.intersects(label)) {
                // Centred on xBegin, with the baseline one pixel above the bottom border.
                canvas.drawText(label.labelText, label.xBegin - label.width() / 2, height - SensiUI.dpToPixels(context, BORDER_WIDTH_IN_DP) - 1.0f, textPaint);
                previousLabel = label;
            }
        }
    }

    public List<EditDailyScheduleGraphSetpoint> getSetpointViews() {
        return setpointViews;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public interface EditDailyScheduleGraphViewListener {
        void sizeChanged(int width, int height);
    }
}
