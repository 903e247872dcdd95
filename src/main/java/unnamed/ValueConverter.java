/*
 * A single Transformer4 whose behaviour is fixed per instance by type, with one shared constant
 * for each of four cases. Type 0 resolves a string for the measurement package once and caches it
 * in a static field, and type 1 always yields an empty string. Type 2 copies a FlagConfig, flag by
 * flag, into a built FlagSnapshot. Any other type turns an ApiStatusException with status 29514
 * into a timestamped FetchResult and rethrows the rest. The argument is cast to the type each case
 * expects, so a mismatched argument throws ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ValueConverter implements Transformer4 {
    public static final ValueConverter APP_ID_PROVIDER = new ValueConverter(0);
    public static final ValueConverter EMPTY_STRING_PROVIDER = new ValueConverter(1);
    public static final ValueConverter EVENT_PARAMS_CONVERTER = new ValueConverter(2);
    public static final ValueConverter TIMESTAMP_CONVERTER = new ValueConverter(3);
    /**
     * Values other than 0, 1 and 2 all run the last case.
     */
    public final int type;

    public ValueConverter(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object arg) {
        switch (this.type) {
            case 0: {
                Context context = (Context) arg;
                String token = PhenotypeServerTokens.cachedToken;
                // Double-checked caching: an unlocked read skips the lock once a value exists, and
                // the second read inside the class lock stops two threads from both resolving. A
                // null result is not cached, so later calls resolve again.
                if (token == null) {
                    synchronized (PhenotypeServerTokens.class) {
                        token = PhenotypeServerTokens.cachedToken;
                        if (token == null) {
                            token = AppIds.resolve(context, "com.google.android.gms.measurement");
                            PhenotypeServerTokens.cachedToken = token;
                        }
                    }
                }
                return token;
            }
            case 1: {
                Context context = (Context) arg;
                CallbackAdapter2 adapter = CallbackDefaults.adapter;
                return "";
            }
            case 2: {
                FlagConfig config = (FlagConfig) arg;
                Builder snapshotBuilder = FlagSnapshot.newBuilder();
                FlagSnapshot snapshot;
                // A null config yields a snapshot built with no flags or fields set.
                if (config == null) {
                    snapshot = (FlagSnapshot) snapshotBuilder.build();
                } else {
                    for (Flag flag : (Iterable<Flag>) config.getFlags()) {
                        Builder entryBuilder = FlagEntry.newBuilder();
                        String name = flag.getName();
                        // Every write to a builder's instance is preceded by ensureMutable(); any
                        // added setter should keep that pairing.
                        entryBuilder.ensureMutable();
                        ((FlagEntry) entryBuilder.instance).setName(name);
                        // valueCase 0 throws a NullPointerException via throw null; otherwise
                        // valueCase - 1 picks the setter: 0 long, 1 boolean, 2 double, 3 string, 4
                        // bytes. Example: valueCase 3 gives index 2 and copies the double value.
                        // Any other index reports the error and makes the whole call return null,
                        // dropping flags already copied.
                        int valueCase = flag.getValueCaseNumber();
                        int valueIndex = valueCase - 1;
                        if (valueCase == 0) {
                            throw null;
                        }

                        if (valueIndex != 0) {
                            if (valueIndex != 1) {
                                if (valueIndex != 2) {
                                    if (valueIndex != 3) {
                                        if (valueIndex != 4) {
                                            Assert.reportUnexpected("No known flag type");
                                            return null;
                                        }

                                        mv4 bytesValue = flag.getBytesValue();
                                        entryBuilder.ensureMutable();
                                        ((FlagEntry) entryBuilder.instance).setBytesValue(bytesValue);
                                    } else {
                                        String stringValue = flag.getStringValue();
                                        entryBuilder.ensureMutable();
                                        ((FlagEntry) entryBuilder.instance).setStringValue(stringValue);
                                    }
                                } else {
                                    double doubleValue = flag.getDoubleValue();
                                    entryBuilder.ensureMutable();
                                    ((FlagEntry) entryBuilder.instance).setDoubleValue(doubleValue);
                                }
                            } else {
                                boolean boolValue = flag.getBoolValue();
                                entryBuilder.ensureMutable();
                                ((FlagEntry) entryBuilder.instance).setBoolValue(boolValue);
                            }
                        } else {
                            long longValue = flag.getLongValue();
                            entryBuilder.ensureMutable();
                            ((FlagEntry) entryBuilder.instance).setLongValue(longValue);
                        }

                        // Entries are added in the order getFlags() yields them.
                        FlagEntry entry = (FlagEntry) entryBuilder.build();
                        snapshotBuilder.ensureMutable();
                        ((FlagSnapshot) snapshotBuilder.instance).addFlag(entry);
                    }

                    // Token, snapshot token and config time are copied unconditionally; extra data
                    // is copied only when hasExtraData() reports it present.
                    String token = config.getToken();
                    snapshotBuilder.ensureMutable();
                    ((FlagSnapshot) snapshotBuilder.instance).setToken(token);
                    String snapshotToken = config.getSnapshotToken();
                    snapshotBuilder.ensureMutable();
                    ((FlagSnapshot) snapshotBuilder.instance).setSnapshotToken(snapshotToken);
                    long configTime = config.getConfigTime();
                    snapshotBuilder.ensureMutable();
                    ((FlagSnapshot) snapshotBuilder.instance).setConfigTime(configTime);
                    if (config.hasExtraData()) {
                        mv4 extraData = config.getExtraData();
                        snapshotBuilder.ensureMutable();
                        ((FlagSnapshot) snapshotBuilder.instance).setExtraData(extraData);
                    }

                    snapshot = (FlagSnapshot) snapshotBuilder.build();
                }
                return snapshot;
            }
            default: {
                ApiStatusException exception = (ApiStatusException) arg;
                // Only status 29514 is converted; any other status is rethrown unchanged.
                if (exception.statusCode != 29514) {
                    throw exception;
                }
                Builder resultBuilder = FetchResult.newBuilder();
                Builder statusBuilder = FetchStatus.newBuilder();
                // The status timestamp is the wall-clock time in milliseconds at conversion, and
                // the result carries nothing but that status.
                long currentTimeMillis = System.currentTimeMillis();
                statusBuilder.ensureMutable();
                ((FetchStatus) statusBuilder.instance).setTimestamp(currentTimeMillis);
                resultBuilder.ensureMutable();
                ((FetchResult) resultBuilder.instance).setStatus((FetchStatus) statusBuilder.build());
                return (FetchResult) resultBuilder.build();
            }
        }
    }
}
