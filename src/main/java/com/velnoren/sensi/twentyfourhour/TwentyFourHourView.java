/*
 * A horizontal 24-hour timeline that turns a scaled range data set into setpoint markers placed by
 * x pixel, draws them over a centre line with an origin marker at the left, and maps taps on them
 * to listener callbacks. refresh rebuilds the markers and requests a redraw. onDraw paints the
 * line, then the origin, then the setpoints, and sets each marker's bounds as it draws it. onTouch
 * hit-tests against those bounds, so taps only match markers that have already been drawn once.
 * The origin marker reacts to taps only while holding: the first tap shows it closed, and the
 * second reports onOriginTapped and disables it.
 */
package com.velnoren.sensi.twentyfourhour;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import com.velnoren.sensi.api.data.ScheduleType;
import com.velnoren.sensi.graph.cartesian.CartesianGraph;
import com.velnoren.sensi.graph.cartesian.GraphPoint;
import com.velnoren.sensi.graph.cartesian.GraphRange;
import com.velnoren.sensi.graph.cartesian.GraphRangeDataSet;
import com.velnoren.sensi.thermostat.LastRunningMode;
import com.velnoren.sensi.util.SensiViewUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

@Deprecated
public class TwentyFourHourView extends View implements View.OnTouchListener {

    /**
     * Sizes in dp. LINE_WIDTH_IN_DP and LEFT_MARGIN are read only in initialize, so changing them
     * after construction has no effect; HEIGHT_IN_DP is read on every measure.
     */
    public float LINE_WIDTH_IN_DP = 7.0f;
    public float HEIGHT_IN_DP = 60f;
    public float LEFT_MARGIN = 30.0f;

    protected TwentyFourHourViewListener listener;
    private boolean isHolding;
    private int width;
    private int height;
    /**
     * In dp, converted to pixels on each ACTION_UP; a tap counts as hitting a marker if it lands
     * within this radius of the marker's centre.
     */
    private float TAP_TOLERANCE = 20f;
    private Context context;
    private Paint blackLinePaint;
    private Paint whiteLinePaint;
    /**
     * LEFT_MARGIN in pixels, added to every setpoint key when drawing.
     */
    private int leftMargin;
    private int setpointRadius;
    private TwentyFourHourOriginDrawable originDrawable;
    /**
     * Keyed by scaled x in whole pixels and sorted ascending, so firstKey is the leftmost
     * setpoint. Two ranges that truncate to the same pixel keep only the later drawable.
     */
    private TreeMap<Integer, TwentyFourHourSetpointDrawable> setpointDrawables;
    /**
     * Centre points at mid-height for the drawables placed by drawOnCanvasAtX; drawSetpoints
     * clears the list on every draw.
     */
    private List<GraphPoint> graphPoints;

    public TwentyFourHourView(Context context) {
        super(context);
        initialize(context);
    }

    public TwentyFourHourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public TwentyFourHourView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        setOnTouchListener(this);
        this.context = context;
        graphPoints = new ArrayList();
        blackLinePaint = new Paint();
        blackLinePaint.setColor(ContextCompat.getColor(context, android.R.color.black));
        blackLinePaint.setStrokeWidth(SensiViewUtil.dpToPixels(context, LINE_WIDTH_IN_DP));
        // Alpha is on a 0–255 scale, so both lines are translucent (33 and 100).
        blackLinePaint.setAlpha(33);
        whiteLinePaint = new Paint();
        whiteLinePaint.setColor(ContextCompat.getColor(context, android.R.color.white));
        whiteLinePaint.setStrokeWidth(SensiViewUtil.dpToPixels(context, LINE_WIDTH_IN_DP));
        whiteLinePaint.setAlpha(100);
        leftMargin = (int) SensiViewUtil.dpToPixels(context, LEFT_MARGIN);

        setpointRadius = (int) SensiViewUtil.dpToPixels(context, TwentyFourHourSetpointDrawable.RADIUS_IN_DP);

        originDrawable = new TwentyFourHourOriginDrawable(context);
        setpointDrawables = new TreeMap<Integer, TwentyFourHourSetpointDrawable>();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        // Goes through the overridden setVisibility, and the default state is VISIBLE, so a
        // fade-out animation starts as the view is created.
        setVisibility(View.GONE);
    }

    public void setListener(TwentyFourHourViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored. Width is 1.5 times the screen width, for example
        // 1080 px gives 1620, so the timeline is wider than the display; height is fixed at
        // HEIGHT_IN_DP.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = (int) (metrics.widthPixels * 1.5);
        int height = (int) SensiViewUtil.dpToPixels(context, HEIGHT_IN_DP);
        setMeasuredDimension(width, height);
    }

    @Override
    public void setVisibility(int visibility) {
        // Animates only when the value actually changes. GONE and INVISIBLE both fade out, and
        // fillAfter keeps the end alpha once the animation finishes.
        if (visibility != getVisibility()) {
            Animation animation;
            if (visibility == View.VISIBLE) {
                animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            } else {
                animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
            }
            animation.setFillAfter(true);
            startAnimation(animation);
        }
        super.setVisibility(visibility);
    }

    public void refresh(GraphRangeDataSet unscaledDataSet, GraphRangeDataSet scaledDataset, ScheduleType scheduleType, LastRunningMode lastMode, boolean isHolding, TimeZone timeZone) {
        this.isHolding = isHolding;
        originDrawable.setShowClosed(false);
        // The origin can respond to taps only while holding, because toggleOriginDrawable acts
        // only when the marker is enabled or already showing closed.
        originDrawable.setEnabled(isHolding);

        setpointDrawables.clear();
        int index = 0;
        for(GraphRange graphRange: scaledDataset.getGraphRanges()) {
            if(!graphRange.isInitialDatpoint()) {

                // The unscaled range is taken at the same index as the scaled one, so both sets
                // must list their ranges in the same order. index increases for initial datapoints
                // too, which keeps the two lists aligned.
                GraphRange unscaledGraphRange = unscaledDataSet.getGraphRanges().get(index);
                double temp = 0;
                // Heat schedules, and auto schedules whose last mode was heat, show the Y2 bound;
                // all other cases show Y1. Either value is truncated to a whole number.
                if(scheduleType == ScheduleType.HEAT || (scheduleType == ScheduleType.AUTO && lastMode == LastRunningMode.HEAT)) {
                    temp = (int) graphRange.getY2();
                } else {
                    temp = (int) graphRange.getY1();
                }
                // The unscaled x is treated as epoch milliseconds. The date is passed on only for
                // ranges flagged as labels; other ranges get null.
                Date date = new Date((long)unscaledGraphRange.getX());
                date = graphRange.useForDataPointLabel() ? date : null;
                TwentyFourHourSetpointDrawable setpointDrawable = new TwentyFourHourSetpointDrawable(context, (int) temp, date, timeZone);
                // A scaled x of 245.7 becomes key 245 and is later drawn at 245 + leftMargin.
                setpointDrawables.put((int) graphRange.getX(), setpointDrawable);
            }
            index++;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The line is drawn first so the origin and setpoints paint over it.
        drawTimeline(canvas);
        drawOrigin(canvas);
        drawSetpoints(canvas);
    }

    private void drawTimeline(Canvas canvas) {
        canvas.drawLine(0, height / 2, width, height / 2, blackLinePaint);

        // While holding, a white segment runs from the origin's centre to the first setpoint. For
        // example, with leftMargin 90, radius 30 and first key 200, it spans x 120 to 290.
        if (isHolding && setpointDrawables != null && setpointDrawables.size() > 0) {
            canvas.drawLine(leftMargin + setpointRadius, height / 2, setpointDrawables.firstKey() + leftMargin, height / 2, whiteLinePaint);
        }
    }

    private void drawSetpoints(Canvas canvas) {
        graphPoints.clear();
        for (Map.Entry<Integer, TwentyFourHourSetpointDrawable> entry : setpointDrawables.entrySet()) {
            drawOnCanvasAtX(canvas, entry.getValue(), entry.getKey() + leftMargin);
        }
    }

    private void drawOrigin(Canvas canvas) {
        drawOnCanvasAtX(canvas, originDrawable, leftMargin + setpointRadius);
    }

    /**
     * Centres the drawable on x horizontally and in the view vertically, using its intrinsic size.
     * The half-width is an integer, so a width of 41 gives bounds 40 wide. The bounds set here are
     * what onTouch measures taps against.
     */
    private void drawOnCanvasAtX(Canvas canvas, Drawable drawable, int x) {
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        int yPadding = (height - drawableHeight) / 2;
        int drawableWidthOffset = drawableWidth / 2;
        drawable.setBounds(new Rect(x - drawableWidthOffset, yPadding, x + drawableWidthOffset, yPadding + drawableHeight));
        graphPoints.add(new GraphPoint(x, height / 2, false, true));
        drawable.draw(canvas);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP is hit-tested. Setpoints are checked in ascending x order and the first
        // one in range wins. If no setpoint matches, a tap on the origin toggles it, and a tap
        // anywhere else still reports onPointTapped.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float tolerance = SensiViewUtil.dpToPixels(context, TAP_TOLERANCE);
            for (TwentyFourHourSetpointDrawable drawable : setpointDrawables.values()) {
                Rect bounds = drawable.getBounds();
                float distance = CartesianGraph.distance(event.getX(), event.getY(), bounds.centerX(), bounds.centerY());
                if (distance <= tolerance) {
                    fireTouchEvent();
                    return true;
                }
            }

            Rect bounds = originDrawable.getBounds();
            float distance = CartesianGraph.distance(event.getX(), event.getY(), bounds.centerX(), bounds.centerY());
            if (distance <= tolerance) {
                toggleOriginDrawable();
            } else {
                fireTouchEvent();
            }
        }
        // Every event, move or down as well, triggers a redraw and is consumed by returning true.
        invalidate();
        return true;
    }

    private void fireTouchEvent() {
        if (listener != null) {
            listener.onPointTapped();
        }
    }

    private void toggleOriginDrawable() {
        // The closed state is reached only from enabled. Tapping closed reopens the marker,
        // disables it and notifies the listener; tapping a disabled, open marker does nothing.
        if (originDrawable.isShowingClosed()) {
            originDrawable.setShowClosed(false);
            originDrawable.setEnabled(false);
            if (listener != null) {
                listener.onOriginTapped();
            }
        } else if (originDrawable.isEnabled()) {
            originDrawable.setShowClosed(true);
        }
    }

    public interface TwentyFourHourViewListener {

        void onPointTapped();

        void onOriginTapped();
    }
}
