package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

/**
 * Marker meta-annotation applicable to annotation types only.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@AnnotationMeta(
        allowedTargets = {
                AnnotationTarget.ANNOTATION_CLASS
        }
)
public @interface RuntimeAnnotation {}
