/*
 * Reads named parts of a Yandex MapKit geocoded address. Each public finder passes one component
 * kind to a shared search over the address components, so the four finders differ only in the kind
 * they ask for.
 */
package unnamed;

import com.yandex.mapkit.search.Address;

/** Picks the parts of a geocoded address by their component kind. */
public final class AddressUtils {
    private AddressUtils() {
    }

    /**
     * Walks the components in the order the address gives them and returns the name of the first
     * one whose kinds include the requested kind. A component carrying several kinds can answer
     * more than one finder. The result is null when no component matches.
     */
    private static String findName(Address address, Address.Component.Kind kind) {
        for (Address.Component component : address.getComponents()) {
            if (component.getKinds().contains(kind)) {
                return component.getName();
            }
        }
        return null;
    }

    public static String findStreetName(Address address) {
        return findName(address, Address.Component.Kind.STREET);
    }

    public static String findHouseName(Address address) {
        return findName(address, Address.Component.Kind.HOUSE);
    }

    public static String findLocalityName(Address address) {
        return findName(address, Address.Component.Kind.LOCALITY);
    }

    public static String findCountryName(Address address) {
        return findName(address, Address.Component.Kind.COUNTRY);
    }
}
