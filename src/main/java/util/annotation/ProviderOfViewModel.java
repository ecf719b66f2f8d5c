/*
 * A generic supplier whose get() returns a T and takes no arguments.
 */
package util.annotation;

public interface ProviderOfViewModel<T> {

    T get();

}
