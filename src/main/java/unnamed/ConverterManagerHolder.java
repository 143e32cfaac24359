/*
 * Holds one ConverterManager, built at class initialization and shared by every reader of the
 * static field.
 */
package unnamed;

import org.joda.time.convert.ConverterManager;

public abstract class ConverterManagerHolder {
    public static final ConverterManager converterManager = new ConverterManager();
}
