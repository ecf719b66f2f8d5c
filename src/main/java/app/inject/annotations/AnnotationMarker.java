/*
 * A deprecated beta meta-annotation that can be placed only on other annotation types.
 */
package app.inject.annotations;

import dagger.internal.Beta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Deprecated
@Beta
@Documented
@Target(ElementType.ANNOTATION_TYPE)
public @interface AnnotationMarker {

}
