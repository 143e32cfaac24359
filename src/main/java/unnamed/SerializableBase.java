/*
 * Empty abstract base; extending it makes a class Java-serializable.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {

}
