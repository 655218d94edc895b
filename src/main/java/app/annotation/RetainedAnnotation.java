/*
 * Meta-annotation readable through reflection at runtime; both the Java @Target and its own
 * AnnotationMeta entry limit it to annotation types, and its single member records a Kotlin
 * AnnotationRetention.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Meta-annotation carrying an {@link AnnotationRetention},
 * {@link AnnotationRetention#RUNTIME} by default.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@AnnotationMeta(
        allowedTargets = {
                AnnotationTarget.ANNOTATION_CLASS
        }
)
public @interface RetainedAnnotation {
	AnnotationRetention value() default AnnotationRetention.RUNTIME;
}
