/*
 * Cubic Bezier easing parsed from text of the form name(x1, y1, x2, y2), with the curve running
 * from (0,0) to (1,1) through the two parsed control points. Both get and getDiff bisect the curve
 * parameter t until bezierX(t) is near the requested x, then use the curve points either side of
 * t.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;

public final class CubicBezierEasing
extends Easing {
    public final double x1;
    public final double y1;
    public final double x2;
    public final double y2;

    public CubicBezierEasing(String definition) {
        this.a = definition;
        // Character codes 40, 44 and 41 are '(', ',' and ')'; e.g. "cubic(0.4, 0, 0.2, 1)" gives
        // x1 0.4, y1 0, x2 0.2, y2 1, and a missing delimiter or non-numeric part throws from
        // substring or parseDouble.
        int start = definition.indexOf(40);
        int end = definition.indexOf(44, start);
        this.x1 = Double.parseDouble(definition.substring(start + 1, end).trim());
        start = end + 1;
        end = definition.indexOf(44, start);
        this.y1 = Double.parseDouble(definition.substring(start, end).trim());
        start = end + 1;
        end = definition.indexOf(44, start);
        this.x2 = Double.parseDouble(definition.substring(start, end).trim());
        start = definition.indexOf(41, end + 1);
        this.y2 = Double.parseDouble(definition.substring(end + 1, start).trim());
    }

    public final double bezierX(double t) {
        double oneMinusT = 1.0 - t;
        // Computes 3(1-t)²t·x1 + 3(1-t)t²·x2 + t³; at t 0.5 this is 0.375·(x1+x2) + 0.125.
        return this.x1 * (oneMinusT * (oneMinusT * 3.0) * t) + ((oneMinusT * 3.0) * t * t) * this.x2 + t * t * t;
    }

    public final double bezierY(double t) {
        double oneMinusT = 1.0 - t;
        return this.y1 * (oneMinusT * (oneMinusT * 3.0) * t) + ((oneMinusT * 3.0) * t * t) * this.y2 + t * t * t;
    }

    @Override
    public final double get(double x) {
        if (x <= 0.0) {
            return 0.0;
        }
        if (x >= 1.0) {
            return 1.0;
        }
        // Binary search for the curve parameter whose x matches, then interpolate y linearly
        double step = 0.5;
        double t = 0.5;
        // Step halves from 0.25 to 0.0078125 over six rounds; the search assumes x grows with t.
        while (step > 0.01) {
            step *= 0.5;
            if (this.bezierX(t) < x) {
                t += step;
                continue;
            }
            t -= step;
        }
        double tLow = t - step;
        double xLow = this.bezierX(tLow);
        double tHigh = t + step;
        double xHigh = this.bezierX(tHigh);
        double yLow = this.bezierY(tLow);
        double yHigh = this.bezierY(tHigh);
        // Linear interpolation between the two bracketing points; e.g. x halfway between xLow and
        // xHigh gives the mean of yLow and yHigh.
        return (x - xLow) * (yHigh - yLow) / (xHigh - xLow) + yLow;
    }

    @Override
    public final double getDiff(double x) {
        double step = 0.5;
        double t = 0.5;
        while (step > 1.0E-4) {
            step *= 0.5;
            if (this.bezierX(t) < x) {
                t += step;
                continue;
            }
            t -= step;
        }
        double tLow = t - step;
        double xLow = this.bezierX(tLow);
        double tHigh = t + step;
        double xHigh = this.bezierX(tHigh);
        double yLow = this.bezierY(tLow);
        double yHigh = this.bezierY(tHigh);
        // Finite-difference slope dy/dx over a bracket of width 2·step, with step ending near
        // 6.1e-5 after thirteen halvings; unlike get, x is not clamped to [0, 1].
        return (yHigh - yLow) / (xHigh - xLow);
    }
}
