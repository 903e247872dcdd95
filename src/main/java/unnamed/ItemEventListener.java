/*
 * Callback contract through which list rows report product events, refresh and an enabled check;
 * the label and update hooks default to an empty string and a no-op.
 */
package unnamed;
import app.model.Product;

public interface ItemEventListener {

	default String getLabel2() {
		return "";
	}

	String getName();

	void onItemChanged(int position, ComponentRuntime item, int changeType);

	void onItemClicked(Product item);

	void onItemMoved(Product item, int position);

	void onItemRemoved(Product item);

	void onItemSelected(Product item, int position);

	default void onItemUpdated(PrizeBanner options, int position, ComponentRuntime item) {
	}

	void onRefresh();

	boolean isEnabled();
}
