package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Documented marker naming the lock (value) that guards a field or method.
 */
@Documented
@Target(value = {ElementType.FIELD, ElementType.METHOD})
public @interface FieldParamValueMarker {
    String value();
}
