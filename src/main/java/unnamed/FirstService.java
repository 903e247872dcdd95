package unnamed;

/**
 * The first half of a ServiceBinding: the service side that a binding registers.
 */
public final class FirstService {
}
