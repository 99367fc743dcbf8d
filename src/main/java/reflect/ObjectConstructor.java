/*
 * Single-method factory that returns a new Object; a lambda can implement it.
 */
package reflect;

public interface ObjectConstructor {
    Object construct();
}
