package app.inject.annotations;

import dagger.internal.f_2;

import java.lang.annotation.Annotation;

/**
 * Typed annotation provider.
 *
 * @param <M> Provider annotation type.
 */
@Deprecated
@f_2
public interface TypedAnnotationProvider<M extends Annotation> extends AnnotationProvider {

	/**
	 * @return Annotation as provided by annotation provider.
	 */
	public M getAnnotation();
}
