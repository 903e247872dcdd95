/*
 * Wraps one of two SettingsViewModel values in a new ValueHolder each time call runs. Kind 0 takes
 * firstValue and any other kind takes secondValue, read at call time rather than at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SettingsCallable implements Callable {
    public final int kind;
    public final SettingsViewModel viewModel;

    public SettingsCallable(SettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        SettingsViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                return new ValueHolder(viewModel.firstValue);
            default:
                return new ValueHolder(viewModel.secondValue);
        }
    }
}
