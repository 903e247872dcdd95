/*
 * Editable factory that builds an EditableImpl over editableClass when that static field is set,
 * and otherwise falls back to the platform default.
 */
package unnamed;

import android.text.Editable;

public final class EditableFactory extends Editable.Factory {
    public static volatile EditableFactory instance;
    public static Class editableClass;
    public static final Object lock;

    static {
        lock = new Object();
    }

    @Override
    public final Editable newEditable(CharSequence source) {
        // The static field is read once into a local, so the null check and the construction use
        // the same value even if the field changes meanwhile.
        Class cls = editableClass;
        if (cls != null) {
            return new EditableImpl(cls, source);
        }
        return super.newEditable(source);
    }
}
