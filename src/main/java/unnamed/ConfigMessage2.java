/*
 * Generated message type whose static block builds one shared default instance and registers it
 * for ConfigMessage2 before any other use. dynamicMethod dispatches on an integer code and hands
 * back the cached initialized flag, schema info, a new instance, a builder or the default
 * instance.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessage2 implements MessageAccessor {
    private static final ConfigMessage2 DEFAULT_INSTANCE;

    static {
        ConfigMessage2 configMessage = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessage2.registerDefaultInstance(ConfigMessage2.class, configMessage);
    }
    private int bitField0;
    private int flags;
    /**
     * Starts at 2, which is neither of the values (0 or 1) that dynamicMethod later writes from
     * its fallback branch.
     */
    private byte memoizedIsInitialized = 2;
    private ProtoCollection items = GrowableObjectList.EMPTY;
    private MetadataMessage metadata;
    private OptionsMessage options;
    private ExtensionsMessage extensions;
    private int version;
    private int hashSeed = 17;
    /**
     * Starts as the same collection object as items.
     */
    private ProtoCollection itemsCopy = this.items;

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage2 obj) {
        // Shifts the code to zero-based: code 1 gives 0 and returns the flag, code 3 gives 2
        // (schema), 4 gives 3 (new instance), 5 gives 4 (builder) and 6 gives 5 (default
        // instance).
        int ordinal = methodToInvoke - 1;
        if (ordinal == 0) {
            return this.memoizedIsInitialized;
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    // Any other code, such as 2 (ordinal 1), lands here: the flag becomes 0 for a
                    // null argument and 1 otherwise.
                    this.memoizedIsInitialized = obj == null ? (byte)0 : (byte)1;
                    return null;
                }
                return new MessageBuilder(14, DEFAULT_INSTANCE);
            }
            return new ConfigMessage2();
        }
        // The schema array names the ItemMessage and ItemCopyMessage element classes and the
        // ProtoField2 verifier alongside string entries.
        Object[] objArr = new Object[]{"", "", ProtoField2.verifier, "", ItemMessage.class, "", "", "", "", "", ItemCopyMessage.class, ""};
        ConfigMessage2 configMessage2 = DEFAULT_INSTANCE;
        return new MessageSchemaInfo(configMessage2,
                "",
                objArr);
    }
}
