/*
 * Value object pairing a video Quality with an int aspect ratio, and equal only when both fields
 * are equal.
 */
package unnamed;

import androidx.camera.video.Quality;

public final class QualityRatio {
    public final Quality quality;
    public final int aspectRatio;

    public QualityRatio(Quality quality2, int aspectRatio2) {
        // Rejecting null here lets equals and hashCode use quality without a check; throw null
        // ends the constructor even if the helper returns.
        if (quality2 == null) {
            ThrowHelper.throwNullPointer("Null quality");
            throw null;
        }
        this.quality = quality2;
        this.aspectRatio = aspectRatio2;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QualityRatio)) {
            return false;
        }
        QualityRatio qualityRatio = (QualityRatio) other;
        if (!this.quality.equals(qualityRatio.quality) || this.aspectRatio != qualityRatio.aspectRatio) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash through the constant 1000003, so objects that are equal under
        // equals hash the same.
        return ((this.quality.hashCode() ^ 1000003) * 1000003) ^ this.aspectRatio;
    }

    @Override
    public final String toString() {
        return ComposeUtils.appendIntAndSuffix(new StringBuilder("QualityRatio{quality=").append(this.quality).append(", aspectRatio="), "}", this.aspectRatio);
    }
}
