/*
 * Single-method callback that receives a Category through onItemChanged.
 */
package unnamed;

public interface ItemListener {
   void onItemChanged(Category category);
}
