/*
 * Callback that toggles the selected flag of the product at a position in one of MainFragment's
 * two slider lists. Branch 0 uses the first slider, any other value the second. It then redraws
 * just that row through the matching adapter, and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.Product;

public final class SliderToggleAction implements Function0 {
   public final Product item;
   public final MainFragment host;
   public final int position;

   public final int branch;


   public SliderToggleAction(MainFragment host, int position, Product item, int branch) {
      this.branch = branch;
      this.host = host;
      this.position = position;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      int branch = this.branch;
      Unit unit = Unit.INSTANCE;
      Product item = this.item;
      int position = this.position;
      MainFragment host = this.host;
      switch(branch) {
         case 0:
            // The new value negates the captured item's flag, not the list entry's own. It
            // therefore flips the entry only while item is the same object as, or agrees with, the
            // entry at position.
            host.firstSliderItems.get(position).selected = !item.selected;
            SectionAdapter firstAdapter = host.firstSliderAdapter;
            // Only the changed row is rebound, not the whole slider.
            firstAdapter.notifyItemChanged(position);
            break;
         default:
            host.secondSliderItems.get(position).selected = !item.selected;
            SectionAdapter secondAdapter = host.secondSliderAdapter;
            secondAdapter.notifyItemChanged(position);
      }

      return unit;
   }
}
