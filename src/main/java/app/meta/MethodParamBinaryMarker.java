/*
 * Documented marker for methods and parameters; with no @Retention it defaults to class-file
 * retention.
 */
package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target(value = {ElementType.METHOD, ElementType.PARAMETER})
public @interface MethodParamBinaryMarker {
}
