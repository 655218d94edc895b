/*
 * Stand-in for the androidx data-binding runtime (not served by the registry): the component that
 * binding adapters may be looked up on. The program binds with the default (null) component.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
