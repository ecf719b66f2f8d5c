/*
 * Declares a runtime-retained, documented marker with no elements. It is allowed on methods,
 * constructors and fields, so reflection can detect it there.
 */
package util.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ConstructorAnnotation {
}
