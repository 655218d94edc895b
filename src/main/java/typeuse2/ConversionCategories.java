/*
 * Checker Framework type qualifier below TypeMarker that carries an array of formatter conversion
 * categories.
 */
package typeuse2;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.formatter.qual.ConversionCategory;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf({TypeMarker.class})
public @interface ConversionCategories {
	// The value element is required and has no default, so each use must list its categories, even
	// if the list is empty.
	ConversionCategory[] value();
}
