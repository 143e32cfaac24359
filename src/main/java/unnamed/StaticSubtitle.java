/*
 * Subtitle with one event at time zero: any non-negative time gets the whole cue list, and a
 * negative time gets an empty list. getNextEventTimeIndex returns 0 before time zero and -1,
 * meaning no further events, from then on.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

public final class StaticSubtitle implements Subtitle {
    public final List cues;

    public StaticSubtitle(List list) {
        this.cues = list;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public final List getCues(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.EMPTY_LIST;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public final long getEventTime(int index) {
        // checkArgument throws IllegalArgumentException for any index other than 0, matching the
        // single event.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public final int getEventTimeCount() {
        return 1;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public final int getNextEventTimeIndex(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }
}
