/*
 * Six constants naming the operations an animation command can carry.
 */
package unnamed;

public enum AnimationAction {
    SET_ANIMATION,
    SET_PROGRESS,
    SET_REPEAT_MODE,
    SET_REPEAT_COUNT,
    SET_IMAGE_ASSETS,
    PLAY_OPTION
}
