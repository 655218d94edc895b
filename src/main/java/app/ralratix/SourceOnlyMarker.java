package app.ralratix;

import R2.E_2;
import R2.q_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source retention keeps it out of class files, and the empty target permits no direct use on any
 * declaration.
 */
@E_2({})
@q_2
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface SourceOnlyMarker {
}
