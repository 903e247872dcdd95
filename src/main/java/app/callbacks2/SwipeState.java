/*
 * Row swipe states; SwipeDeleteCallback treats RIGHT_VISIBLE as its delete button being open.
 */
package app.callbacks2;

public enum SwipeState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE;

    SwipeState() {
    }
}
