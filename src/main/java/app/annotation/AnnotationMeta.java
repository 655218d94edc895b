/*
 * Runtime-retained, documented annotation for annotation types that records which Kotlin
 * AnnotationTarget values an annotation may apply to; it carries itself with ANNOTATION_CLASS, as
 * do the sibling meta-annotations in this package.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

/**
 * Meta-annotation that annotates annotations (indicating which targets they
 * can apply to).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@Documented
@AnnotationTypeOnly
@AnnotationMeta(
        allowedTargets = {
                AnnotationTarget.ANNOTATION_CLASS
        }
)
public @interface AnnotationMeta {
	AnnotationTarget[] allowedTargets();
}
