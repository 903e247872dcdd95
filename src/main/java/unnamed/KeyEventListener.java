/*
 * Callback contract that receives a KeyEvent and returns a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public abstract interface KeyEventListener
{
  public abstract boolean onKey(KeyEvent event);
}
