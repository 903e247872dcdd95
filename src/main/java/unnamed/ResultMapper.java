package unnamed;

/**
 * Converts an untyped result into a LocationTask.
 */
public interface ResultMapper {
    LocationTask map(Object result);
}
