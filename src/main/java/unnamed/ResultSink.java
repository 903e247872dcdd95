package unnamed;

/** Where the result of a registered deferred action goes (MultiRoleHolder.register). */
public interface ResultSink {
}
