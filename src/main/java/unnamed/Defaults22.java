package unnamed;

/** The options of an API that takes none: the one value is Defaults4.DEFAULT_VALUES. */
public final class Defaults22 implements Defaults4 {
}
