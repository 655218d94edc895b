/*
 * Declares a qualifier below NonnullDefault, and so also below DefaultNullness, making it the
 * lowest declared qualifier. Its values are accepted wherever either of the others is expected.
 */
package annotation.meta;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(NonnullDefault.class)
@Documented
@Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
public @interface NullableMarker {
}
