/*
 * Marker that can be placed only on a package declaration, which means it is written in
 * package-info.java.
 */
package qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PACKAGE })
@Documented
public @interface PackageAnnotation {
}
