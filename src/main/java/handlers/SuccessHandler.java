/*
 * Single-method callback that receives a result as a plain Object.
 */
package handlers;

public interface SuccessHandler {
    void invoke(Object result);
}
