package unnamed;

import android.animation.TypeEvaluator;

import androidx.core.graphics.PathParser;

/**
 * This evaluator can be used to perform type interpolation between PathParser.PathDataNode[]
 * arrays representing Path objects. Two PathDataNode[] params can be interpolated if
 * PathParser.canMorph accepts them.
 */
public final class PathDataEvaluator implements TypeEvaluator {
    public PathParser.PathDataNode[] cachedNodes;

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        PathParser.PathDataNode[] startPathData = (PathParser.PathDataNode[]) startValue;
        PathParser.PathDataNode[] endPathData = (PathParser.PathDataNode[]) endValue;
        // Incompatible paths give null instead of an exception.
        if (!PathParser.canMorph(startPathData, endPathData)) {
            FragmentLogger.error("Can't interpolate between two incompatible pathData");
            return null;
        }
        // The cached array is reused while it still matches the start value's structure, so frames
        // allocate nothing; every call overwrites the array returned by the previous one.
        if (!PathParser.canMorph(cachedNodes, startPathData)) {
            cachedNodes = PathParser.deepCopyNodes(startPathData);
        }
        for (int i = 0; i < startPathData.length; i++) {
            cachedNodes[i].interpolatePathDataNode(startPathData[i],
                    endPathData[i], fraction);
        }
        return cachedNodes;
    }
}
