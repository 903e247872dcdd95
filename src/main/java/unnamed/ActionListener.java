package unnamed;

/**
 * The handler that a list of notices is handed (MultiTypeAdapter2's notice rows, NotificationParams);
 * its constructor chooses that list type. kind says which screen it serves.
 */
public class ActionListener {
    public final int kind;

    public ActionListener(int kind) {
        this.kind = kind;
    }
}
