/*
 * Process-wide started flag, false at first, held in an AtomicBoolean so threads read and change
 * it consistently.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StartupState {

    public static final AtomicBoolean started = new AtomicBoolean(false);
}
