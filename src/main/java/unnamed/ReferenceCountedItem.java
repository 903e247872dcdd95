/*
 * Tracks whether one item is active and keeps the shared counter's c field equal to the number of
 * active items. counter.d guards against re-entry, so only the outermost call settles changes; c
 * rising from zero calls g(), and c falling to zero calls h().
 */
package unnamed;

public abstract class ReferenceCountedItem {
    public final l52 counter;
    public final vm2 owner;

    public boolean active;

    public int count;


    public abstract boolean isReady();


    public void onDeactivated() {
    }


    public boolean onEvent(h32 lifecycleOwner) {
        return false;
    }


    public ReferenceCountedItem(l52 counter, vm2 owner) {
        this.counter = counter;
        // The count starts at -1 before any value has been assigned.
        this.count = -1;
        this.owner = owner;
    }


    public final void setActive(boolean active) {
        if (active != this.active) {
            this.active = active;
            int i = active ? 1 : -1;
            l52 counter = this.counter;
            // Snapshot of c before the change; the loop compares it with the live value to find
            // transitions.
            int count = counter.c;
            counter.c += i;
            // When d is already set, an outer call on the stack is settling, and its loop will see
            // the new c.
            if (!counter.d) {
                counter.d = true;
                // Repeats until c stops changing, so changes made inside g or h are settled too;
                // if c goes 0 to 1, g runs, and if g drops it back to 0, the next pass runs h.
                while (true) {
                    try {
                        int current = counter.c;
                        if (count == current) {
                            break;
                        }
                        boolean becameInactive = count > 0 && current == 0;
                        boolean becameActive = count == 0 && current > 0;
                        count = current;
                        if (becameActive) {
                            counter.g();
                        } else if (becameInactive) {
                            counter.h();
                        }
                    } catch (Throwable th) {
                        // Clears the guard before rethrowing so that later calls can still settle
                        // the counter.
                        counter.d = false;
                        throw th;
                    }
                }
                counter.d = false;
            }
            // Notifies the counter only on activation.
            if (this.active) {
                counter.c(this);
            }
        }
    }
}
