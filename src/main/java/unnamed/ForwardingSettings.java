/*
 * SettingsWrapper that passes text size, scale, visibility and background calls straight to the
 * delegate it also gives its superclass, and returns the delegate's TaskOwner unchanged.
 */
package unnamed;

public final class ForwardingSettings extends SettingsWrapper {

    /**
     * The same object given to super, kept here so the overrides can call it directly.
     */
    public final SettingsDelegate delegate;

    public ForwardingSettings(SettingsDelegate delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final TaskOwner setTextSize(float textSize) {
        return delegate.setTextSize(textSize);
    }

    @Override
    public final TaskOwner setScale(float scale) {
        return delegate.setScale(scale);
    }

    @Override
    public final TaskOwner setVisible(boolean visible) {
        return delegate.setVisible(visible);
    }

    @Override
    public final TaskOwner setBackground(ColorValue bgColor) {
        return delegate.setBackground(bgColor);
    }
}
