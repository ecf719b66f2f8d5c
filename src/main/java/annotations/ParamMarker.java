package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Documented marker usable on parameters.
 */
@Documented
@Target(value = {ElementType.PARAMETER})
public @interface ParamMarker {
}
