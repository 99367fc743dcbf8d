/*
 * Empty type passed as the source argument of UpdateListener.onValueChanged.
 */
package anim;

public class AnimationSource {
}
