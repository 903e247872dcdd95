package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ViewModelHolder {
    public final LinkedHashMap stores = new LinkedHashMap();

    /**
     * The map is emptied before any model is cleared. The loop runs over a copy, so changes to
     * stores made during clear() cannot disturb it.
     */
    public final void clearStores() {
        LinkedHashMap map = this.stores;
        Map copy = MapUtils.toMap(map);
        map.clear();
        for (ClearableModel model : (Collection<ClearableModel>) copy.values()) {
            model.clear();
        }
    }

    @Override
    public String toString() {
        String simpleName = b53.a(ViewModelHolder.class).c();
        // Example output: "ViewModelStore@1b6d3586(keys=[a, b])". A negative hashCode prints with
        // a leading minus sign.
        String name = simpleName == null ? "ViewModelStore" : simpleName;
        int hashCode = hashCode();
        RadixChecker.checkRadix(16);
        String hex = Integer.toString(hashCode, 16);
        Set set = CollectionUtils.toSet(this.stores.keySet());
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append("@");
        sb.append(hex);
        sb.append("(keys=");
        sb.append(set);
        sb.append(")");
        return sb.toString();
    }
}
