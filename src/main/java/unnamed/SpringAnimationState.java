/*
 * Mutable spring animation state: current velocity, its spring settings, and an offset that starts
 * at -4.2.
 */
package unnamed;

public final class SpringAnimationState {
    public float velocity;
    public final SpringConfig spring = new SpringConfig();
    public float offset = -4.2f;
}
