/*
 * A runtime-retained, documented annotation with no elements and no @Target, itself tagged with
 * MarkerAnnotation.
 */
package util.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@MarkerAnnotation
@Documented
public @interface MarkedAnnotation {
}
