package unnamed;

/**
 * What SwipeToDeleteHelper needs to know about the list it serves: type tells which screen owns
 * it (1 tracked products, 2 favourite pharmacies, 3 favourite products, 4 saved addresses) and
 * target is that screen, from which the swiped row's item and the confirm action are taken.
 */
public final class TouchCallback {
    public final int type;
    public final Object target;

    public TouchCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
