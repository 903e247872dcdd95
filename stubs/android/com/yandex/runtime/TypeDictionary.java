/* Stand-in for Yandex MapKit (map renderer, not served by the registry): metadata of a geo object, looked up by type. */
package com.yandex.runtime;

import java.util.ArrayList;
import java.util.List;

public class TypeDictionary<T> {
    private final List<T> items = new ArrayList<>();

    public void add(T item) {
        items.add(item);
    }

    public <X extends T> X getItem(Class<X> type) {
        for (T item : items) {
            if (type.isInstance(item)) return type.cast(item);
        }
        return null;
    }
}
