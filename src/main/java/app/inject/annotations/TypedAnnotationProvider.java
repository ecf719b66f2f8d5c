package app.inject.annotations;

import dagger.internal.Beta;

import java.lang.annotation.Annotation;

/**
 * Typed annotation provider.
 *
 * @param <M> Provider annotation type.
 */
@Deprecated
@Beta
public interface TypedAnnotationProvider<M extends Annotation> extends AnnotationProvider {

	/**
	 * @return Annotation as provided by annotation provider.
	 */
	public M getAnnotation();
}
