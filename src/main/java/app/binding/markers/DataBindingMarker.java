/*
 * A qualifier annotation, kept at runtime, for fields, methods and parameters, so that injection
 * can tell apart bindings of the same type that carry this mark.
 */
package app.binding.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface DataBindingMarker {

}
