package server;

/** The areas of the server replacement, one class each; add a line for a new area. */
final class Areas {
    static final Area[] ALL = {
            new StartupArea(),
            new PlaceArea(),
            new PushArea(),
            new CatalogArea(),
            new CartArea(),
            new AccountArea(),
            new SocketArea(),
            new ProductArea(),
    };

    private Areas() {
    }
}
