/*
 * Top qualifier of the hierarchy, since its SubtypeOf list is empty; as
 * DefaultQualifierInHierarchy, the Checker Framework applies it to unannotated type uses that no
 * other default covers.
 */
package typeuse;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@SubtypeOf({})
@DefaultQualifierInHierarchy
public @interface TypeUseMarkers {

}
