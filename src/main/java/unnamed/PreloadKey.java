/*
 * Key pairing a MediaPeriodId with a position for hashed lookups. equals compares the ids through
 * PreloadMediaSource.d and the positions by value.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class PreloadKey {
    public final MediaSource.MediaPeriodId mediaPeriodId;
    public final Long positionUs;

    public PreloadKey(MediaSource.MediaPeriodId mediaPeriodId, long positionUs) {
        this.mediaPeriodId = mediaPeriodId;
        this.positionUs = Long.valueOf(positionUs);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreloadKey)) {
            return false;
        }
        PreloadKey other = (PreloadKey) o;
        if (!PreloadMediaSource.d(this.mediaPeriodId, other.mediaPeriodId) || !this.positionUs.equals(other.positionUs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        MediaSource.MediaPeriodId periodId = this.mediaPeriodId;
        // Starts from 17*31 = 527 plus the periodUid hash and folds in three ad indices by 31. For
        // example, a uid hash of 0 with all indices at -1 gives 486664784 before the position is
        // added.
        int hash = ((((periodId.periodUid.hashCode() + 527) * 31 + periodId.adGroupIndex) * 31 + periodId.adIndexInAdGroup) * 31 + periodId.nextAdGroupIndex) * 31;
        // intValue keeps only the low 32 bits of the position, and overflow in the sum just wraps.
        return this.positionUs.intValue() + hash;
    }
}
