/*
 * Wraps another ThreadFactory and renames each thread it makes to namePrefix plus the next value
 * of a counter shared through BufferPool2, padded to at least two digits.
 */
package unnamed;
import kotlin.text.StringsKt;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String namePrefix;
    public final BufferPool2 counter;

    public NamedThreadFactory2(ThreadFactory delegate, String namePrefix, BufferPool2 counter) {
        this.delegate = delegate;
        this.namePrefix = namePrefix;
        this.counter = counter;
    }

    @Override
    public final Thread newThread(Runnable command) {
        Thread thread = delegate.newThread(command);
        // Example: with prefix "io-", a counter value of 3 gives "io-03", while 123 stays
        // "io-123".
        String id = StringsKt.padStart(String.valueOf(BufferPool2.counterUpdater.incrementAndGet(counter)), 2, '0');
        thread.setName(new StringBuilder(namePrefix).append(id).toString());
        return thread;
    }
}
