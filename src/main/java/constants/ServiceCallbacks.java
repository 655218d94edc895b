package constants;

/**
 * Constants interface that AppConstants implements beside StartPrefixes. The code reads no member
 * of it, so it declares none.
 */
public interface ServiceCallbacks {
}
