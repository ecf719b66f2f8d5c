package app.binding.markers;

import meta.MetaMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import target.Targets;

/**
 * Marker with no elements, kept at runtime and meant for fields, methods and parameters.
 */
@Documented
@MetaMarker
@Targets({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface DataBindingMarker {

}
