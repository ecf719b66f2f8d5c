/*
 * Declares three nested documented markers with default class-file retention; two target methods
 * and types, the third targets fields, locals and parameters and carries a required string value.
 */
package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

public class AnnotationHolder {
    @Documented
    @Target(value = {ElementType.METHOD, ElementType.TYPE})
    public @interface MethodOrTypeMarker {
    }

    @Documented
    @Target(value = {ElementType.METHOD, ElementType.TYPE})
    public @interface MethodOrTypeTargetMarker {
    }

    @Documented
    @Target(value = {ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER})
    public @interface FieldParamValueMarker {
        String value();
    }

    public AnnotationHolder() {
    }
}
