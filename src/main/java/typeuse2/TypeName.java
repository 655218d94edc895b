/*
 * Checker Framework type qualifier below TypeMarker that carries one required string value.
 */
package typeuse2;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf({TypeMarker.class})
public @interface TypeName {
	// The value is required, so every use must give a string.
	String value();
}
