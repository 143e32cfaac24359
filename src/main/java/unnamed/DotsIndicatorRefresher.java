/*
 * Defers a redraw of a dots indicator. Running this Runnable calls refreshDots on the indicator
 * given at construction, so the refresh can be queued to happen later.
 */
package unnamed;

import com.velnoren.sensi.util.dotsindicator.BaseDotsIndicator;

public final class DotsIndicatorRefresher implements Runnable {
    public final int mode;
    public final BaseDotsIndicator indicator;

    // Every mode refreshes the dots.
    @Override
    public final void run() {
        BaseDotsIndicator baseDotsIndicator = this.indicator;
        BaseDotsIndicator.Companion companion = BaseDotsIndicator.Companion;
        baseDotsIndicator.refreshDots();
    }

    /**
     * The indicator passed here is the one run refreshes.
     */
    public DotsIndicatorRefresher(BaseDotsIndicator baseDotsIndicator, int mode) {
        this.mode = mode;
        this.indicator = baseDotsIndicator;
    }
}
