/*
 * Produces a holder object; what it holds depends on the implementation.
 */
package app.common;

public interface InstanceFactory {
   Object createHolder();
}
