/*
 * One-method callback interface: implementers run their action in onAction.
 */
package app.cart.dialog;

public interface ActionCallback {
    public void onAction();
}
