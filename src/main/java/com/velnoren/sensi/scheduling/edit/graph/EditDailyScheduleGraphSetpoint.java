package com.velnoren.sensi.scheduling.edit.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.velnoren.sensi.R;
import com.velnoren.sensi.util.FontUtilities;
import com.velnoren.sensi.util.SensiUI;
import com.velnoren.sensinetwork.signalr.parser.ScheduleType;

/**
 * A setpoint on the daily editing graph
 */
public class EditDailyScheduleGraphSetpoint extends View {
    private Context context;
    private int width, height;
    private ScheduleType type;
    private boolean selected;
    private Paint redPaint, whitePaint, bluePaint, textPaint, whiteTextPaint;
    private float temperatureWidth;
    private String temperatureString;
    private float temperatureBaseline;
    private static float BORDER_WIDTH_IN_DP = 3;
    private static float FONT_SIZE = 14;
    /**
     * Also read by the model parameters, so changing it moves both the drawn size and the spacing
     * from the graph edge.
     */
    public static float RADIUS_IN_DP = 20;

    /**
     * Creates a setpoint with the specified values.
     *
     * @param context       The Activity context (for loading resources)
     * @param type          The schedule type (for color purposes) of the Setpoint
     * @param temperature   The temperature to display
     * @param selected      Whether the setpoint is selected
     */
    public EditDailyScheduleGraphSetpoint(Context context, ScheduleType type, int temperature, boolean selected) {
        super(context);

        this.context = context;
        this.type = type;
        this.selected = selected;
        // Whole degrees followed by a degree sign, so 72 becomes "72°".
        this.temperatureString = String.format("%d\u00b0", temperature);

        whitePaint = new Paint();
        whitePaint.setColor(ContextCompat.getColor(context, R.color.WHITE));
        whitePaint.setAntiAlias(true);

        redPaint = new Paint();
        redPaint.setColor(ContextCompat.getColor(context, R.color.schedule_red_color));
        redPaint.setAntiAlias(true);

        bluePaint = new Paint();
        bluePaint.setColor(ContextCompat.getColor(context, R.color.schedule_blue_color));
        bluePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setTypeface(FontUtilities.getRobotoBold());
        textPaint.setTextSize(SensiUI.dpToPixels(context, FONT_SIZE));
        // Cool draws blue; every other type draws red.
        textPaint.setColor((type == ScheduleType.Cool ? bluePaint : redPaint).getColor());
        textPaint.setAntiAlias(true);

        whiteTextPaint = new Paint();
        whiteTextPaint.setTypeface(FontUtilities.getRobotoBold());
        whiteTextPaint.setTextSize(SensiUI.dpToPixels(context, FONT_SIZE));
        whiteTextPaint.setColor(ContextCompat.getColor(context, R.color.WHITE));
        whiteTextPaint.setAntiAlias(true);

        // Measured once, since the text never changes after construction.
        temperatureWidth = textPaint.measureText(temperatureString);
    }

    /**
     * Empty definition for subclasses or the preview.
     *
     * @param context   The Activity context
     */
    public EditDailyScheduleGraphSetpoint(Context context) {
        // Leaves context, type and paints unset; onSizeChanged and onDraw need the paints made by
        // the other constructor.
        super(context);
    }

    /**
     * Overrides onMeasure to properly size based on the radius input.
     *
     * @param widthMeasureSpec  Measurement horizontal spec (unused)
     * @param heightMeasureSpec Measurement vertical spec (unused)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The measure specs are ignored: the size is always the diameter, so a caller can measure
        // with (0, 0).
        setMeasuredDimension((int) SensiUI.dpToPixels(context, RADIUS_IN_DP * 2), (int) SensiUI.dpToPixels(context, RADIUS_IN_DP * 2));
    }

    /**
     * The view's size changed.  Compute the text sizes based on the newly
     * calculated measurements.
     *
     * @param width     New view width
     * @param height    New view height
     * @param oldWidth  Old view width
     * @param oldHeight Old view height
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        this.width = width;
        this.height = height;

        Rect bounds = new Rect();
        // Bounds cover every character but the last, the degree sign.
        textPaint.getTextBounds(temperatureString, 0, temperatureString.length() - 1, bounds);
        // Centres the text box vertically using integer maths; height 120 and text height 30 give
        // 45 + 30 = 75.
        temperatureBaseline = (this.height - bounds.height()) / 2 + bounds.height();
    }

    /**
     * Draws the setpoint
     *
     * @param canvas    The canvas on which to draw
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Unselected: white disk, coloured ring one border wide, white centre, coloured text.
        // Selected: solid coloured disk with white text.
        if (!selected) {
            canvas.drawCircle(width / 2, height / 2, SensiUI.dpToPixels(context, RADIUS_IN_DP), whitePaint);
            canvas.drawCircle(width / 2, height / 2, SensiUI.dpToPixels(context, RADIUS_IN_DP) - SensiUI.dpToPixels(context, BORDER_WIDTH_IN_DP), type == ScheduleType.Cool ? bluePaint : redPaint);
            canvas.drawCircle(width / 2, height / 2, SensiUI.dpToPixels(context, RADIUS_IN_DP) - SensiUI.dpToPixels(context, BORDER_WIDTH_IN_DP) * 2, whitePaint);

            canvas.drawText(temperatureString, (width - temperatureWidth) / 2.0f, temperatureBaseline, textPaint);
        } else {
            canvas.drawCircle(width / 2, height / 2, SensiUI.dpToPixels(context, RADIUS_IN_DP), whitePaint);
            canvas.drawCircle(width / 2, height / 2, SensiUI.dpToPixels(context, RADIUS_IN_DP) - SensiUI.dpToPixels(context, BORDER_WIDTH_IN_DP), type == ScheduleType.Cool ? bluePaint : redPaint);

            canvas.drawText(temperatureString, (width - temperatureWidth) / 2.0f, temperatureBaseline, whiteTextPaint);
        }
    }

    public ScheduleType getType() {
        return type;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public String getTemperatureString() {
        return temperatureString;
    }
}
