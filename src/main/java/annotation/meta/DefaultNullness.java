/*
 * Declares the top qualifier of a Checker Framework type hierarchy. It has no supertypes, and any
 * type written without a qualifier from this hierarchy defaults to it. Runtime retention also
 * keeps it visible to reflection.
 */
package annotation.meta;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf({})
@DefaultQualifierInHierarchy
@Documented
@Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
public @interface DefaultNullness {
}
