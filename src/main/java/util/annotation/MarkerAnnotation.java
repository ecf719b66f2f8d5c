/*
 * A runtime-retained, documented marker allowed only on annotation types. MarkedAnnotation carries
 * it, so reflection can find it there.
 */
package util.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@Documented
public @interface MarkerAnnotation {
}
