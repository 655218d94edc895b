/*
 * Method-only annotation carrying an array of strings; it is recorded in class files but not kept
 * for reflection at runtime.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface Alternates{
    /**
     * The array may be empty, since no default is declared.
     */
    String [] value();
}
