package typeuse;

import R2.E_2;
import R2.h_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Same targets and runtime retention as the other markers, with an empty E_2 list.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@E_2({})
@h_2
public @interface TypeUseMarkers {

}
