/*
 * Single-method callback that receives a result as a plain Object.
 */
package callbacks;

public interface ResultHandler {
    void invoke(Object result);
}
