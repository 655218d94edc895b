/*
 * Declares the polymorphic qualifier of the DefaultNullness hierarchy. In a method signature it
 * stands for whichever qualifier of that hierarchy the actual arguments carry, so the result
 * follows the inputs.
 */
package annotation.meta;

import org.checkerframework.framework.qual.PolymorphicQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@PolymorphicQualifier(DefaultNullness.class)
@Documented
@Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
public @interface NonnullMarker {
}
