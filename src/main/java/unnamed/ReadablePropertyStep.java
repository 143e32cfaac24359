/*
 * Hamcrest condition step that lets a JavaBeans property through only if it has a getter, handing
 * that getter Method to the next step.
 */
package unnamed;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import org.hamcrest.Condition;
import org.hamcrest.Description;

public final class ReadablePropertyStep implements Condition.Step<PropertyDescriptor, Object> {

    public static Condition<Object> matchReadable(final PropertyDescriptor property, final Description mismatch) {
        final Method readMethod = property.getReadMethod();
        // A property with no read method, such as a setter-only one, gets its reason written to
        // mismatch and yields notMatched, so later steps are not applied.
        if (null == readMethod) {
            mismatch.appendText("property \"" + property.getName() + "\" is not readable");
            return Condition.notMatched();
        }
        return Condition.matched(readMethod, mismatch);
    }

    @Override
    public final Condition<Object> apply(final PropertyDescriptor input, final Description mismatch) {
        return matchReadable(input, mismatch);
    }

}
