/* Stand-in for Yandex MapKit (map renderer, not served by the registry): error reported to search listeners. */
package com.yandex.runtime;

public interface Error {
    boolean isValid();
}
