/*
 * Handler whose fail call always throws the exception ErrorFactory builds from the left argument,
 * ignoring the right one. Loading the class registers SchemaModel through a chain of StringUtils2
 * attach and withTag calls.
 */
package unnamed;

public final class FailingHandler implements BiConsumerAction {
    public static final FailingHandler INSTANCE = new FailingHandler();

    @Override
    public final void fail(Object left, Object right) {
        throw ErrorFactory.create(left);
    }

    static {
        Class<SchemaModel> type = SchemaModel.class;
        Class<SchemaModel> captured = SchemaModel.class;
        SchemaFlag handler = new SchemaFlag(1);
        FieldDefinition def = StringUtils2.attach(type, handler);
        FieldDefinition wrapped = StringUtils2.withTag(def, 2);
        def = StringUtils2.attach(captured, wrapped);
        wrapped = StringUtils2.withTag(def, 3);
        def = StringUtils2.attach(SchemaModel.class, wrapped);
        StringUtils2.register(def);
    }
}
