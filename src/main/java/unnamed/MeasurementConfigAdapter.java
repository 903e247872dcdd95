/*
 * Shared instances that each serve one configuration value through get, chosen by the type code
 * given at construction. The same class turns a finished task's UploadBundle into a single
 * FlagsMessage. Bundle-level name, key, enabled flag, timestamp and optional data are set first.
 * Then each flag of each event becomes a ValueMessage according to its type code, and each event's
 * tags are appended. A flag type outside 1 to 5 is reported through Assert.fail, and no message is
 * returned.
 */
package unnamed;

import java.util.List;

public final class MeasurementConfigAdapter implements ValueProvider, Finishable, Applier {
    /**
     * Each constant fixes one type code from 0 to 8, matched by the cases of get. The default case
     * also catches any other code.
     */
    public static final MeasurementConfigAdapter BATCHES_RETRIEVAL_LIMIT = new MeasurementConfigAdapter(0);
    public static final MeasurementConfigAdapter ENABLED_FLAG = new MeasurementConfigAdapter(1);
    public static final MeasurementConfigAdapter UPLOAD_MIN_DELAY = new MeasurementConfigAdapter(2);
    public static final MeasurementConfigAdapter CURRENCY_TRACKED_LIMIT = new MeasurementConfigAdapter(3);
    public static final MeasurementConfigAdapter EXPERIMENT_ID_LIMIT = new MeasurementConfigAdapter(4);
    public static final MeasurementConfigAdapter DCU_REALTIME_LIMIT = new MeasurementConfigAdapter(5);
    public static final MeasurementConfigAdapter BUNDLE_SIZE_LIMIT = new MeasurementConfigAdapter(6);
    public static final MeasurementConfigAdapter CONSENT_FLAG = new MeasurementConfigAdapter(7);
    public static final MeasurementConfigAdapter DEFAULT_LIMIT = new MeasurementConfigAdapter(8);
    public final int type;

    public MeasurementConfigAdapter(int i) {
        this.type = i;
    }

    @Override // unnamed.Applier
    public Object apply(Object obj) {
        // No conversion happens: the argument must already be a byte[] or the cast throws
        // ClassCastException, while null passes through.
        return (byte[]) obj;
    }

    @Override // unnamed.Finishable
    public Object toUploadRequest(Task2 task2) {
        // task2's value must be an UploadBundle, otherwise the cast throws.
        UploadBundle uploadBundle = (UploadBundle) task2.getValue();
        Builder builder = FlagsMessage.newBuilder();
        String str = uploadBundle.name;
        // ensureMutable precedes every direct write to builder.instance; keep that pairing when
        // adding fields.
        builder.ensureMutable();
        ((FlagsMessage) builder.instance).setAppName(str);
        String str2 = uploadBundle.key;
        builder.ensureMutable();
        ((FlagsMessage) builder.instance).setKey(str2);
        boolean z = uploadBundle.enabled;
        builder.ensureMutable();
        ((FlagsMessage) builder.instance).setEnabled(z);
        long j = uploadBundle.timestamp;
        builder.ensureMutable();
        ((FlagsMessage) builder.instance).setTimestamp(j);
        byte[] bArr = uploadBundle.data;
        // data is optional; when it is null, the message's data field is left unset.
        if (bArr != null) {
            int length = bArr.length;
            // Wraps the whole array, offset 0 through its length, as a byte string for the
            // message.
            ByteStringHolder copyFrom = ByteString.copyFrom(bArr, 0, length);
            builder.ensureMutable();
            ((FlagsMessage) builder.instance).setData(copyFrom);
        }
        // Events are handled in list order, and all flags of all events land in one flat flag
        // list. For example, two events with three and two flags give five flags.
        for (UploadEvent uploadEvent : uploadBundle.events) {
            ValueMessage build;
            for (UploadFlag uploadFlag : uploadEvent.flags) {
                // The type code picks which value field of the flag is used: 1 long, 2 boolean, 3
                // double, 4 string, 5 bytes. The other value fields are ignored.
                int i2 = uploadFlag.type;
                String str3 = uploadFlag.name;
                switch (i2) {
                    case 1:
                        ValueMessageBuilder valueBuilder = ValueMessage.newBuilder();
                        valueBuilder.setName(str3);
                        if (i2 == 1) {
                            long j2 = uploadFlag.longValue;
                            valueBuilder.ensureMutable();
                            ((ValueMessage) valueBuilder.instance).setLongValue(j2);
                            build = (ValueMessage) valueBuilder.build();
                            builder.ensureMutable();
                            ((FlagsMessage) builder.instance).addFlag(build);
                        } else {
                            Assert.fail("Not a long type");
                            return null;
                        }
                        break;
                    case 2:
                        ValueMessageBuilder valueBuilder2 = ValueMessage.newBuilder();
                        valueBuilder2.setName(str3);
                        if (i2 == 2) {
                            boolean z2 = uploadFlag.boolValue;
                            valueBuilder2.ensureMutable();
                            ((ValueMessage) valueBuilder2.instance).setBoolValue(z2);
                            build = (ValueMessage) valueBuilder2.build();
                            builder.ensureMutable();
                            ((FlagsMessage) builder.instance).addFlag(build);
                        } else {
                            Assert.fail("Not a boolean type");
                            return null;
                        }
                        break;
                    case 3:
                        ValueMessageBuilder valueBuilder3 = ValueMessage.newBuilder();
                        valueBuilder3.setName(str3);
                        if (i2 == 3) {
                            double d = uploadFlag.doubleValue;
                            valueBuilder3.ensureMutable();
                            ((ValueMessage) valueBuilder3.instance).setDoubleValue(d);
                            build = (ValueMessage) valueBuilder3.build();
                            builder.ensureMutable();
                            ((FlagsMessage) builder.instance).addFlag(build);
                        } else {
                            Assert.fail("Not a double type");
                            return null;
                        }
                        break;
                    case 4:
                        ValueMessageBuilder valueBuilder4 = ValueMessage.newBuilder();
                        valueBuilder4.setName(str3);
                        if (i2 == 4) {
                            String str4 = uploadFlag.stringValue;
                            // A string-typed flag's stringValue goes through
                            // Preconditions2.checkNotNull before it is stored.
                            Preconditions2.checkNotNull(str4);
                            valueBuilder4.ensureMutable();
                            ((ValueMessage) valueBuilder4.instance).setStringValue(str4);
                            build = (ValueMessage) valueBuilder4.build();
                            builder.ensureMutable();
                            ((FlagsMessage) builder.instance).addFlag(build);
                        } else {
                            Assert.fail("Not a String type");
                            return null;
                        }
                        break;
                    case 5:
                        ValueMessageBuilder valueBuilder5 = ValueMessage.newBuilder();
                        valueBuilder5.setName(str3);
                        if (i2 == 5) {
                            byte[] bArr2 = uploadFlag.bytesValue;
                            // The bytes value is checked the same way, then the whole array is
                            // wrapped as a byte string.
                            Preconditions2.checkNotNull(bArr2);
                            int length2 = bArr2.length;
                            ByteStringHolder copyFrom2 = ByteString.copyFrom(bArr2, 0, length2);
                            valueBuilder5.ensureMutable();
                            ((ValueMessage) valueBuilder5.instance).setBytesValue(copyFrom2);
                            build = (ValueMessage) valueBuilder5.build();
                            builder.ensureMutable();
                            ((FlagsMessage) builder.instance).addFlag(build);
                        } else {
                            Assert.fail("Not a bytes type");
                            return null;
                        }
                        break;
                    default:
                        // The capacity is the type's decimal length plus 24, the length of
                        // "Unrecognized flag type: ". For type 7 that is 1 + 24 = 25, exactly the
                        // length of "Unrecognized flag type: 7"; for -12 it is 3 + 24 = 27.
                        int typeLength = String.valueOf(i2).length();
                        Assert.fail(StringBuilders.build(i2, "Unrecognized flag type: ", new StringBuilder(typeLength + 24)));
                        return null;
                }
            }
            // Tags are optional per event. When present they follow that event's flags, so the
            // tags of all events accumulate on the one message in event order.
            String[] strArr = uploadEvent.tags;
            if (strArr != null) {
                for (String str5 : strArr) {
                    builder.ensureMutable();
                    ((FlagsMessage) builder.instance).addTag(str5);
                }
            }
        }
        // One message is built per bundle; with no events it carries only the bundle-level fields.
        return (FlagsMessage) builder.build();
    }

    @Override // unnamed.ValueProvider
    public Object get() {
        // Each case reads one registered flag. The integer cases narrow the long with a cast,
        // which keeps only the low 32 bits, so callers must cast the result to the type its case
        // returns.
        switch (this.type) {
            case 0: {
                List flags = MeasurementFlags2.all;
                SharedProvider.INSTANCE.get();
                // Returned boxed as an Integer, unlike case 2, which returns the Long unchanged.
                return (int) ((Long) FlagRegistry.registry.longFlag(5L, 51, "measurement.sgtm.upload.batches_retrieval_limit").get()).longValue();
            }
            case 1: {
                List flags = MeasurementFlags2.all;
                ConfigFlagSource source = (ConfigFlagSource) ConfigHolder.INSTANCE.provider.value;
                // Returns a Boolean read through the static ConfigFlagSource.flags, not a number.
                return (Boolean) ConfigFlagSource.flags.getBooleanFlag("45847121", 1, false).get();
            }
            case 2: {
                List flags = MeasurementFlags2.all;
                SharedProvider.INSTANCE.get();
                // Stays a Long, so this delay value is not narrowed.
                return (Long) FlagRegistry.registry.longFlag(500L, 27, "measurement.upload.minimum_delay").get();
            }
            case 3: {
                List flags = MeasurementFlags2.all;
                SharedProvider.INSTANCE.get();
                return (int) ((Long) FlagRegistry.registry.longFlag(4L, 17, "measurement.lifetimevalue.max_currency_tracked").get()).longValue();
            }
            case 4: {
                List flags = MeasurementFlags2.all;
                SharedProvider.INSTANCE.get();
                return (int) ((Long) FlagRegistry.registry.longFlag(50L, 21, "measurement.experiment.max_ids").get()).longValue();
            }
            case 5: {
                List flags = MeasurementFlags2.all;
                SharedProvider.INSTANCE.get();
                return (int) ((Long) FlagRegistry.registry.longFlag(1L, 18, "measurement.dma_consent.max_daily_dcu_realtime_events").get()).longValue();
            }
            case 6: {
                List flags = MeasurementFlags2.all;
                SharedProvider.INSTANCE.get();
                return (int) ((Long) FlagRegistry.registry.longFlag(65536L, 71, "measurement.upload.max_bundle_size").get()).longValue();
            }
            case 7: {
                List flags = MeasurementFlags2.all;
                MeasurementAudienceFlags source = (MeasurementAudienceFlags) FlagContainer.INSTANCE.provider.value;
                // The second Boolean case, read from a static flag of MeasurementAudienceFlags.
                return (Boolean) MeasurementAudienceFlags.useBundleEndTimestampForNonSequencePropertyFilters.get();
            }
            // Reached by DEFAULT_LIMIT (type 8) and any code not listed above. It reads
            // LongFlags.flag and narrows it to int.
            default: {
                List flags = MeasurementFlags2.all;
                LongFlags source = (LongFlags) LongFlagHolder.INSTANCE.provider.value;
                return (int) ((Long) LongFlags.flag.get()).longValue();
            }
        }
    }
}
