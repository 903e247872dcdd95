package unnamed;
import kotlin.Unit;

/**
 * Flips selected on one slider item and redraws that row. branch 0 targets the first slider; any
 * other value targets the second.
 */
public final class SliderToggleAction implements Action {
   public final Product2 item;
   public final MainFragment host;
   public final int position;

   public final int branch;


   public SliderToggleAction(MainFragment host, int position, Product2 item, int branch) {
      this.branch = branch;
      this.host = host;
      this.position = position;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      int branch = this.branch;
      Unit unit = Unit.INSTANCE;
      Product2 item = this.item;
      int position = this.position;
      MainFragment host = this.host;
      switch(branch) {
         case 0:
            ((Product2) host.firstSliderItems.get(position)).selected = !item.selected;
            RecyclerAdapter firstAdapter = host.firstSliderAdapter;
            firstAdapter.notifyItemChanged(position);
            break;
         default:
            ((Product2) host.secondSliderItems.get(position)).selected = !item.selected;
            RecyclerAdapter secondAdapter = host.secondSliderAdapter;
            secondAdapter.notifyItemChanged(position);
      }

      return unit;
   }
}
