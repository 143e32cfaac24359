// Stand-in for the android-wheel library, which no registry serves: a simple wheel picker made of plain views.
package kankan.wheel.widget;

/** Told when the user starts and stops moving a wheel. */
public interface OnWheelScrollListener {
    void onScrollingStarted();

    void onScrollingFinished();
}
