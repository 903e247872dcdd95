/*
 * Holds references to the views of a modal with an address list, add button, scroll area and
 * progress indicator. The fields are public and non-final, and nothing here looks views up, so
 * each stays null until outside code assigns it.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of modal_delivery_address_list (DeliveryAddressListFragment), filled in by the fragment's onCreateView. */
public final class ModalDeliveryAddressListBinding {
    public LinearLayoutCompat root;
    public LinearLayoutCompat addButton;
    public RecyclerView addressItems;
    public AppCompatImageView modalBackdrop;
    public AppCompatImageView modalClose;
    public CardView modalContent;
    public NestedScrollView modalScroll;
    public ProgressBar progressBar;
    public LinearLayout progressBarWrapper;
}
