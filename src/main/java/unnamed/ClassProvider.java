/*
 * Single-method contract for anything that reports a Class through getType.
 */
package unnamed;

public interface ClassProvider {
    Class getType();
}
