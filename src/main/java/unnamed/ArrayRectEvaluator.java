/*
 * Interpolates between two animation values. Kind 0 treats the values as float arrays and writes
 * each blended element into the cachedResult array. Any other kind treats them as Rects and blends
 * each edge linearly by the fraction v. Both branches hand back the cached object when one is set,
 * so every call returns the same instance. A caller that keeps an earlier result will see it
 * overwritten by the next evaluate.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class ArrayRectEvaluator implements TypeEvaluator
{
    public final int kind;
    public Object cachedResult;

    public ArrayRectEvaluator(final int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object evaluate(final float v, final Object value1, final Object value2)
    {
        switch (this.kind)
        {
            // float arrays, element by element
            case 0:
                float[] array1 = (float[]) value1;
                float[] array2 = (float[]) value2;
                // cachedResult must be set to an array before kind 0 is used. The loop runs over
                // its length, so neither input array may be shorter than it.
                float[] array3 = (float[]) this.cachedResult; // to be reused

                for (int i = 0; i < array3.length; i++)
                {
                    float a1 = array1[i];
                    float a2 = array2[i];

                    array3[i] = FloatOps.subtractMultiplyAdd(a2, a1, v, a1);
                }
                return array3;

            // rectangles, edge by edge
            default:
                Rect r1 = (Rect) value1;
                Rect r2 = (Rect) value2;
                // Each edge is the start plus the scaled difference, truncated by the int cast.
                // For example, left 10 to 30 at v = 0.5 gives 10 + (int) 10.0 = 20, and at v = 0.3
                // it gives 10 + (int) 6.0 = 16.
                int lt = r1.left + (int) ((r2.left - r1.left) * v);
                int tp = r1.top + (int) ((r2.top - r1.top) * v);
                int rt = r1.right + (int) ((r2.right - r1.right) * v);
                int bm = r1.bottom + (int) ((r2.bottom - r1.bottom) * v);
                Rect r = (Rect) this.cachedResult; // to be reused

                // A newly created Rect is returned but not stored in cachedResult, so without an
                // external assignment each call allocates again.
                if (r == null)
                {
                    r = new Rect(lt, tp, rt, bm);
                }
                else
                {
                    r.set(lt, tp, rt, bm);
                }
                return r;
        }
    }
}
