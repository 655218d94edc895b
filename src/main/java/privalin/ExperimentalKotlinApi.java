/*
 * Opt-in requirement marker with the default level and no message: anything it marks needs an
 * explicit opt-in before use. It may be placed only on annotation classes, is kept in class files
 * but not at runtime, and dates from Kotlin 1.8.
 */
package privalin;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.annotation.AnnotationMeta;
import app.annotation.AnnotationTypeOnly;
import app.annotation.RetainedAnnotation;
import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@AnnotationTypeOnly
@RetainedAnnotation(AnnotationRetention.BINARY)
@AnnotationMeta(
    allowedTargets = {AnnotationTarget.ANNOTATION_CLASS}
)
@RequiresOptIn
@SinceKotlin(version = "1.8")
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ExperimentalKotlinApi {
}
