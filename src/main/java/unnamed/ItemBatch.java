package unnamed;

import java.util.List;

/**
 * count starts at 0 and items at null; nothing ties count to the list's size.
 */
public final class ItemBatch {
    public int count = 0;
    public List items = null;
}
