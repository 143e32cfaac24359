/*
 * Draws a setpoint marker: a faint gray ring band set between cleared areas, the temperature
 * centred inside it, and a smaller time label below the drawable's bounds. The constructor formats
 * both strings and measures their widths once, so draw only positions them. A new instance is
 * needed to show a different temperature or time. The drawable is a square sized from
 * RADIUS_IN_DP, and setAlpha and setColorFilter apply to all four paints.
 */
package com.velnoren.sensi.twentyfourhour;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.velnoren.sensi.util.FontUtilities;
import com.velnoren.sensi.util.SensiViewUtil;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TwentyFourHourSetpointDrawable extends Drawable
{
    public static float RADIUS_IN_DP = 18f;
    public static float MAXIMUM_LABEL_WIDTH_IN_DP = 30f;

    private static float FONT_SIZE = 12f;
    private static float SMALL_FONT_SIZE = 10f;
    private static float BORDER_WIDTH_IN_DP = 3f;
    /**
     * The distance in dp from the bottom of the bounds to the time label's baseline, so the label
     * is drawn outside the drawable's own bounds.
     */
    private static float BOTTOM_MARGIN = 8f;

    private Context context;
    private Paint transparentPaint;
    private Paint grayPaint;
    private Paint textPaint;
    private Paint smallTextPaint;

    private String temperatureString;
    private String timeString;
    private float temperatureWidth;
    private float timeWidth;

    public TwentyFourHourSetpointDrawable(Context context, int temperature, Date time, TimeZone timeZone)
    {
        this.context = context;

        // A null time gives an empty label, which measures 0 wide and draws nothing.
        this.timeString = time != null ? getDateFormat(time, timeZone).format(time) : "";
        // Appends a degree sign to the whole-number temperature; for example, 72 becomes "72°".
        this.temperatureString = String.format("%d\u00B0", temperature);

        this.transparentPaint = new Paint();
        this.transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.transparentPaint.setAntiAlias(true);

        this.grayPaint = new Paint();
        this.grayPaint.setColor(ContextCompat.getColor(context, android.R.color.black));
        this.grayPaint.setAntiAlias(true);
        this.grayPaint.setAlpha(30);

        this.textPaint = new Paint();
        this.textPaint.setTypeface(FontUtilities.getRobotoBold());
        this.textPaint.setTextSize(SensiViewUtil.roundedDpToPixels(context, FONT_SIZE));
        this.textPaint.setColor(ContextCompat.getColor(context, android.R.color.white));
        this.textPaint.setAntiAlias(true);
        this.textPaint.setAlpha(200);

        this.smallTextPaint = new Paint();
        this.smallTextPaint.setTypeface(FontUtilities.getRobotoBold());
        this.smallTextPaint.setTextSize(SensiViewUtil.roundedDpToPixels(context, SMALL_FONT_SIZE));
        this.smallTextPaint.setColor(ContextCompat.getColor(context, android.R.color.white));
        this.smallTextPaint.setAntiAlias(true);
        this.smallTextPaint.setAlpha(150);

        // Measure how wide the time and temperature strings are, each with the paint it is drawn with
        this.temperatureWidth = this.textPaint.measureText(this.temperatureString);
        this.timeWidth = this.smallTextPaint.measureText(this.timeString);
    }

    /**
     * On-the-hour times drop the minutes. In an English locale, 15:00 formats as "3PM" and 15:30
     * as "3:30PM". The calendar uses the same zone as the formatter, so the minute test and the
     * output agree.
     */
    private static Format getDateFormat(Date dateAndTime, TimeZone timeZone)
    {
        GregorianCalendar cal = new GregorianCalendar(timeZone);
        cal.setTime(dateAndTime);
        SimpleDateFormat result;

        if(cal.get(Calendar.MINUTE) == 0)
        {result = new SimpleDateFormat("ha");}
        else
        {result = new SimpleDateFormat("h:mma");}
        // Without this line the formatter would use the device's default zone, and the hour
        // printed could differ from the zone in which the minute was checked.
        result.setTimeZone(timeZone);
        return result;
    }

    @Override
    public int getIntrinsicHeight()
    {
        // Twice the radius in pixels; width returns the same value, so the drawable is square.
        return SensiViewUtil.roundedDpToPixels(context, RADIUS_IN_DP * 2);
    }

    @Override
    public int getIntrinsicWidth() {return getIntrinsicHeight();}

    @Override
    public void draw(Canvas canvas)
    {
        Rect bounds = getBounds();
        int radiusInPixels = SensiViewUtil.roundedDpToPixels(context, RADIUS_IN_DP);
        int borderWidth = SensiViewUtil.roundedDpToPixels(context, BORDER_WIDTH_IN_DP);

        // Compute the baseline Y
        Rect bounds2 = new Rect();
        // The end index of length − 1 leaves out the last character, which is the degree sign. For
        // example, "72°" is measured as "72", and its height is used to centre the digits.
        textPaint.getTextBounds(temperatureString,0,temperatureString.length()-1,bounds2);
        // Centres the measured text box vertically in the bounds. For example, with top 0, height
        // 72 and a text height of 18, the baseline is 0 + 27 + 18 = 45.
        int textBaseline = bounds.top + (bounds.height() - bounds2.height()) / 2 + bounds2.height();

        int smallBaseline = bounds.bottom + SensiViewUtil.roundedDpToPixels(context, BOTTOM_MARGIN);

        // These circles are drawn in order, each over the last: clear at the full radius, gray at
        // radius − border, then clear at radius − 2×border. With a radius of 36 and a border of 6,
        // the result is a gray band from 24 to 30 px with cleared rings on either side.
        canvas.drawCircle(bounds.left + bounds.width() / 2, bounds.top + bounds.height() / 2, radiusInPixels, this.transparentPaint);
        canvas.drawCircle(bounds.left + bounds.width() / 2, bounds.top + bounds.height() / 2, radiusInPixels - borderWidth, this.grayPaint);
        canvas.drawCircle(bounds.left + bounds.width() / 2, bounds.top + bounds.height() / 2, radiusInPixels - (borderWidth * 2), this.transparentPaint);

        // Has to be drawn using the base point and not the top left point: first horiz, then vert
        canvas.drawText(this.temperatureString, bounds.left + ((bounds.width() - this.temperatureWidth) / 2), textBaseline, this.textPaint);
        // The time label is centred horizontally using the width measured in the constructor.
        canvas.drawText(this.timeString, bounds.left + ((bounds.width() - this.timeWidth) / 2), smallBaseline, this.smallTextPaint);
    }

    @Override
    public void setAlpha(int alpha)
    {
        // Replaces the constructor's separate alphas (30, 200 and 150) with one value for every
        // paint.
        this.transparentPaint.setAlpha(alpha);
        this.grayPaint.setAlpha(alpha);
        this.smallTextPaint.setAlpha(alpha);
        this.textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
        this.transparentPaint.setColorFilter(colorFilter);
        this.grayPaint.setColorFilter(colorFilter);
        this.smallTextPaint.setColorFilter(colorFilter);
        this.textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {return PixelFormat.TRANSLUCENT;}
}
