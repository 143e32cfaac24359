/*
 * Exception for misuse of an annotation on a JUnit framework member. Its message joins the
 * annotation's simple name, the member's name and a problem text.
 */
package unnamed;

import java.lang.annotation.Annotation;

import org.junit.runners.model.FrameworkMember;

/**
 * Thrown when an annotation is used in an unsupported manner.
 */
public class InvalidAnnotationUsageException extends Exception {
    private static final long serialVersionUID = 3176511008672645574L;

    public InvalidAnnotationUsageException(
            FrameworkMember<?> member, Class<? extends Annotation> annotationClass, String problem) {
        // Example: annotation Rule, member foo and problem "must be public" give the message "The
        // @Rule 'foo' must be public".
        super(
                StringBuilders.of("The @", annotationClass.getSimpleName(), " '", member.getName(), "' ")
                .append(problem)
        .toString());
    }
}
