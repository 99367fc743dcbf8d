/*
 * Callback receiving an id, its current value and velocity, and an AnimationSource on each update.
 */
package anim;

public interface UpdateListener {
    void onValueChanged(int id, float value, float velocity, AnimationSource source);
}
