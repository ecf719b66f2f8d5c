package app.inject.annotations;

import dagger.internal.Beta;

import java.lang.annotation.Annotation;

/**
 * Supplies an annotation type, with initialize and release hooks around its use.
 */
@Deprecated
@Beta
public interface AnnotationProvider {

	/**
	 * @return Annotation type as provided by annotation provider.
	 */
	public Class<? extends Annotation> getAnnotationType();

	void initialize();

	void release();
}
