/*
 * A runtime-retained annotation for methods and types that records, through its one required
 * value, which BackpressureStrategy they follow.
 */
package app.reactive.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface BackpressureSupport {

    BackpressureStrategy value();
}
