package unnamed;

/** The flags part of Config, handed to its constructor. */
public final class ConfigFlags {
}
