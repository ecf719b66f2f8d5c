/*
 * A runtime-visible annotation for fields, parameters and methods that names another annotation
 * class through its value. It is marked deprecated and beta, and is itself tagged with
 * AnnotationTypeMarker.
 */
package app.inject.annotations;

import dagger.internal.Beta;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import util.annotation.AnnotationTypeMarker;

@Deprecated
@Beta
@Documented
@AnnotationTypeMarker
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface AnnotationRef {

	/**
	 * @return Referred annotation class.
	 */
	Class<? extends Annotation> value();
}
