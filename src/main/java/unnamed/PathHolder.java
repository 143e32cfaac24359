/*
 * Bundles two Compose Path objects and one PathMeasure. All three are created once in the
 * constructor and kept in final fields, so every caller gets the same instances.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidPathMeasure_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathMeasure;

public final class PathHolder {

    public final Path firstPath;
    public final PathMeasure pathMeasure;
    public final Path secondPath;

    public PathHolder() {
        Path path = AndroidPath_androidKt.Path();
        PathMeasure measure = AndroidPathMeasure_androidKt.PathMeasure();
        Path path2 = AndroidPath_androidKt.Path();
        this.firstPath = path;
        this.pathMeasure = measure;
        this.secondPath = path2;
    }
}
