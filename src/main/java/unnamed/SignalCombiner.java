/*
 * Builds three sequences from a config, registers each with the given registry, and listens to all
 * three. It then passes each update signal on to its own listeners in the order they were added.
 * onUpdate ignores the values it receives, so listeners learn only that something changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SignalCombiner implements SignalSource, SignalListener {
  public final boolean enabled;
  public final int mode;
  public final ListSequence first;
  public final ListSequence second;
  public final ListSequence third;
  /**
   * Duplicates are kept, so a listener added twice is notified twice per dispatch.
   */
  public final ArrayList listeners = new ArrayList();

  public SignalCombiner(SignalRegistry register, SignalConfig config) {
    this.enabled = config.enabled;
    this.mode = config.mode;
    this.first = config.first.create();
    this.second = config.second.create();
    this.third = config.third.create();

    register.register(first);
    register.register(second);
    register.register(third);

    first.addListener(this);
    second.addListener(this);
    third.addListener(this);
  }

  @Override
  public void onUpdate(List latest, List oldValue) {}

  @Override
  public void dispatchUpdate() {
    for (int i = 0; i < listeners.size(); i++) {
      ((SignalListener) listeners.get(i)).dispatchUpdate();
    }
  }

  public void addListener(SignalListener listener) {
    listeners.add(listener);
  }
}
