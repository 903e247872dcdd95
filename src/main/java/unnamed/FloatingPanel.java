/*
 * Contract for a floating panel that can be shown, dismissed and queried.
 */
package unnamed;

public interface FloatingPanel {
    boolean isShowing();
    void dismiss();
    void show();
    
    SelectableChildView getPanel();
    
}
