package server;

/** One area of the server replacement: registers its routes on the server (see {@link Areas}). */
public interface Area {
    void register(StubServer server);
}
