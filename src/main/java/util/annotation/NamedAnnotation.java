/*
 * A runtime-retained annotation tagged with AnnotationTypeMarker. Its one string value is empty
 * when omitted.
 */
package util.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AnnotationTypeMarker
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface NamedAnnotation {
    String value() default "";
}
