/*
 * Holds nothing; the private constructor blocks any instance of this final class.
 */
package emptyres;

public final class EmptyHolder {

    private EmptyHolder() {
    }
}
