// Stand-in for the android-wheel library, which no registry serves: a simple wheel picker made of plain views.
package kankan.wheel.widget;

/** Told the new index each time a wheel's current item changes. */
public interface OnWheelChangedListener {
    void onChanged(int newIndex);
}
