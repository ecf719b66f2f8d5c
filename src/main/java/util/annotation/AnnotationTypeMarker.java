/*
 * Declares a runtime-retained, documented marker annotation with no elements. It may be applied
 * only to other annotation types.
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
public @interface AnnotationTypeMarker {
}
