/*
 * Combines three jobs selected through one class. get() reads a measurement flag chosen by the
 * state given at construction. create() builds a ReferenceStore and starts a daemon cleanup
 * thread. validateUtf8() checks a byte range as UTF-8 so that input split over several buffers can
 * be checked piece by piece. Its result is passed back as the state of the next call: 0 means the
 * previous chunk ended cleanly, -1 means malformed, and any other value packs the lead bytes of a
 * sequence cut off at the chunk end.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Set;

public final class Utf8Validator implements ValueProvider, ComponentFactory {
    public final int state;

    public static final Utf8Validator VALUE_0 = new Utf8Validator(0);
    public static final Utf8Validator VALUE_1 = new Utf8Validator(1);
    public static final Utf8Validator VALUE_3 = new Utf8Validator(3);
    public static final Utf8Validator VALUE_4 = new Utf8Validator(4);
    public static final Utf8Validator VALUE_5 = new Utf8Validator(5);
    public static final Utf8Validator VALUE_6 = new Utf8Validator(6);
    public static final Utf8Validator VALUE_7 = new Utf8Validator(7);
    public static final Utf8Validator VALUE_8 = new Utf8Validator(8);

    public Utf8Validator(int state) {
        this.state = state;
    }

    @Override
    public Object get() {
        List flagList;
        // State 8, and any state without its own case, falls to the default branch and reads
        // ClientFlags.
        switch (this.state) {
            case 0:
                flagList = MeasurementFlags2.flags;
                SharedProvider.INSTANCE.get();
                // Default 5000 ms; the next case defaults to 14400000 ms, four hours.
                return (Long) FlagRegistry.factory.longFlag(5000L, 55, "measurement.sgtm.upload.min_delay_after_startup").get();
            case 1:
                flagList = MeasurementFlags2.flags;
                SharedProvider.INSTANCE.get();
                return (Long) FlagRegistry.factory.longFlag(14400000L, 39, "measurement.sgtm.batch.long_queuing_threshold").get();
            case 3:
                flagList = MeasurementFlags2.flags;
                SharedProvider.INSTANCE.get();
                return (Long) FlagRegistry.factory.longFlag(1000L, 37, "measurement.service_client.reconnect_millis").get();
            case 4:
                flagList = MeasurementFlags2.flags;
                SharedProvider.INSTANCE.get();
                // Stored as a long and narrowed to int, so the default 100L returns 100.
                return (int) (long) ((Long) FlagRegistry.factory.longFlag(100L, 3, "measurement.max_bundles_per_iteration").get());
            case 5:
                flagList = MeasurementFlags2.flags;
                SharedProvider.INSTANCE.get();
                return (String) FlagRegistry.factory.stringFlag(61, "measurement.rb.attribution.uri_authority", "google-analytics.com").get();
            case 6:
                flagList = MeasurementFlags2.flags;
                SharedProvider.INSTANCE.get();
                return (int) (long) ((Long) FlagRegistry.factory.longFlag(90L, 60, "measurement.rb.attribution.client.min_time_after_boot_seconds").get());
            case 7:
                flagList = MeasurementFlags2.flags;
                MeasurementAudienceFlags audienceFlags = (MeasurementAudienceFlags) FlagContainer.INSTANCE.supplier.value;
                return (Boolean)
                        MeasurementAudienceFlags
                                .enabled
                                .get();
            default:
                flagList = MeasurementFlags2.flags;
                ClientFlags clientFlags = (ClientFlags) FlagHolder2.INSTANCE.supplier.value;
                return (Boolean)
                        ClientFlags
                                .enabled
                                .get();
        }
    }

    @Override
    public Object create(CartPaymentStatusBinding container) {
        // The container is not read. Each call builds a new store and starts a new thread.
        ReferenceStore store = new ReferenceStore();
        CleanerConfig config = new CleanerConfig(3);
        ReferenceQueue queue = store.queue;
        Set set = store.references;
        // The reference is added to the store's set, the same set handed to the runnable below.
        set.add(new CleanupReference(store, queue, set, config));
        Runnable runnable = new CleanerRunnable(queue, 19, set);
        Thread thread = new Thread(runnable, "MlKitCleaner");
        // As a daemon thread, it does not keep the process alive on its own.
        thread.setDaemon(true);
        thread.start();
        return store;
    }

    /**
     * Returns 0 when the bytes end on a complete sequence, -1 when they are malformed,
     * and otherwise the state of the unfinished trailing sequence.
     */
    public static int validateUtf8(byte[] bytes, int state, int offset, int end) {
        // A non-zero state resumes a sequence cut off in the previous chunk. With no bytes left,
        // the same state is returned so nothing is lost.
        if (state != 0) {
            if (offset >= end) {
                return state;
            }

            // The low byte of state is the pending lead byte. Bytes are signed here: -62 is 0xC2,
            // -32 is 0xE0, -16 is 0xF0 and -65 is 0xBF, the highest continuation byte.
            byte first = (byte) state;
            int next;
            if (first < -32) {
                // Leads below 0xC2 are continuation bytes or the overlong C0 and C1 leads.
                if (first < -62) {
                    return -1;
                }
                next = offset + 1;
                if (bytes[offset] > -65) {
                    return -1;
                }
            } else {
                // The second byte was stored XORed with the lead's sign-extended bits, so
                // complementing recovers it. A zero result means the second byte was not yet read.
                int remaining = ~(state >> 8);
                if (first < -16) {
                    byte second = (byte) remaining;
                    if (second == 0) {
                        int index = offset + 1;
                        second = bytes[offset];
                        if (index >= end) {
                            return Utf8.incompleteState(first, second);
                        }
                        offset = index;
                    }
                    // After an E0 lead the second byte must be at least 0xA0, or the encoding is
                    // overlong. After ED it must be below 0xA0, or it would encode a surrogate.
                    if (second > -65 || first == -32 && second < -96 || first == -19 && second >= -96) {
                        return -1;
                    }
                    next = offset + 1;
                    if (bytes[offset] > -65) {
                        return -1;
                    }
                } else {
                    int second = (byte) remaining;
                    int third;
                    if (second == 0) {
                        int index = offset + 1;
                        second = bytes[offset];
                        if (index >= end) {
                            return Utf8.incompleteState(first, second);
                        }
                        offset = index;
                        third = 0;
                    } else {
                        third = state >> 16;
                    }
                    if (third == 0) {
                        int index = offset + 1;
                        byte thirdByte = bytes[offset];
                        if (index >= end) {
                            Utf8Validator processor = Utf8.processor;
                            // -12 is 0xF4, the highest valid four-byte lead. With the input ending
                            // after three bytes, the three bytes are packed into the next state.
                            if (first <= -12 && second <= -65 && thirdByte <= -65) {
                                return second << 8 ^ first ^ thirdByte << 16;
                            }
                            return -1;
                        }
                        offset = index;
                        third = thirdByte;
                    }
                    if (second > -65) {
                        return -1;
                    }
                    // Adding 112 (0x70) and shifting checks that the lead and second byte give a
                    // plane from 1 to 16. F0 90 yields 0 and passes. F0 8F yields -1 and F4 90
                    // yields 1, so both fail.
                    second += 112;
                    if (second + (first << 28) >> 30 != 0 || third > -65) {
                        return -1;
                    }
                    next = offset + 1;
                    if (bytes[offset] > -65) {
                        return -1;
                    }
                }
            }
            offset = next;
        }

        // Skip the leading ASCII run.
        for (; offset < end && bytes[offset] >= 0; offset++) {}
        if (offset < end) {
            while (offset < end) {
                int index = offset + 1;
                byte lead = bytes[offset];
                if (lead < 0) {
                    if (lead < -32) {
                        if (index >= end) {
                            // A two-byte lead at the very end is returned as the state. Whether it
                            // is valid is checked only when the next chunk resumes.
                            return lead;
                        }
                        // A stray continuation byte as lead, such as 0x80 (-128), is caught here
                        // because it is below -62.
                        if (lead < -62) {
                            return -1;
                        }
                        offset += 2;
                        if (bytes[index] > -65) {
                            return -1;
                        }
                    } else if (lead < -16) {
                        // Fewer than two bytes follow the lead, so incompleteStateAt packs what
                        // remains into a resumable state.
                        if (index >= end - 1) {
                            return Utf8.incompleteStateAt(bytes, index, end);
                        }
                        int lastIndex = offset + 2;
                        byte second = bytes[index];
                        if (second > -65 || lead == -32 && second < -96 || lead == -19 && second >= -96) {
                            return -1;
                        }
                        offset += 3;
                        if (bytes[lastIndex] > -65) {
                            return -1;
                        }
                    } else {
                        // Fewer than three bytes follow the four-byte lead, so the remainder is
                        // packed into the state.
                        if (index >= end - 2) {
                            return Utf8.incompleteStateAt(bytes, index, end);
                        }
                        int thirdIndex = offset + 2;
                        int second = bytes[index];
                        if (second > -65) {
                            return -1;
                        }
                        second += 112;
                        if (second + (lead << 28) >> 30 != 0) {
                            return -1;
                        }
                        int fourthIndex = offset + 3;
                        if (bytes[thirdIndex] > -65) {
                            return -1;
                        }
                        offset += 4;
                        if (bytes[fourthIndex] > -65) {
                            return -1;
                        }
                    }
                } else {
                    offset = index;
                }
            }
            return 0;
        }
        return 0;
    }
}
