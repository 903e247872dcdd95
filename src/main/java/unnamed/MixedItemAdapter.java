/*
 * A RecyclerView adapter that shows one list as either drugstore cards or category rows. The
 * constructor picks the mode once and stores it in viewType, where 0 is drugstore, 1 is product
 * and 2 is category. onCreateViewHolder inflates the matching layout, and onBindViewHolder casts
 * each entry of items to Drugstore or Category and fills the holder's views. The shared items list
 * and the editable flag drive both binding and the last-row divider check, and every click handler
 * is given this adapter.
 */
package unnamed;
import app.core.UrlBuilder;
import app.cart.ProductCardViewHolder;
import app.cart.ProductListener;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class MixedItemAdapter extends RecyclerView.Adapter {

	/**
	 * Fixed by the constructor: 0 gets the drugstore layout and binding, and any other value gets
	 * the category row path.
	 */
	public final int viewType;
	/**
	 * A raw list whose elements are cast to Drugstore or Category according to viewType;
	 * getItemCount and the last-row checks read its current size.
	 */
	public ArrayList items;
	public final Object listener;
	public final Context context;
	/**
	 * When true, drugstore rows get a clickable "about" link and category rows load their images;
	 * when false, the whole drugstore row is clickable and category images stay hidden.
	 */
	public final boolean editable;

	@Override
	public final int getItemCount() {
		// Every branch returns the list size, so the count does not depend on the mode.
		switch (this.viewType) {
			case 0 :
				return this.items.size();
			case 1 :
				return this.items.size();
			default :
				return this.items.size();
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int index) {
		int viewType = this.viewType;
		Context context = this.context;
		switch (viewType) {
			case 0 : {
				// Mode 0 hands the inflated drugstore layout to DrugstoreInfoContentBinding.bind
				// before wrapping it in a holder.
				DrugstoreInfoContentBinding inflate = DrugstoreInfoContentBinding.bind(LayoutInflater.from(context).inflate(R.layout.template_drugstore_item, group, false));
				return new DrugstoreViewHolder(this, inflate);
			}
			default : {
				View view = LayoutInflater.from(context).inflate(R.layout.template_catalog_section, group, false);
				// viewId always holds the id currently being looked up, so if a child is missing
				// the exception names that child, for example item_divider when the divider is
				// absent.
				int viewId = R.id.item_arrow;
				AppCompatImageView arrowView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_arrow);
				if (arrowView != null) {
					viewId = R.id.item_divider;
					View dividerView = ViewBindings.findChildViewById(view, R.id.item_divider);
					if (dividerView != null) {
						viewId = R.id.item_history_icon;
						AppCompatImageView historyIconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_history_icon);
						if (historyIconView != null) {
							viewId = R.id.item_image;
							ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.item_image);
							if (imageView != null) {
								viewId = R.id.item_title;
								TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
								if (titleView != null) {
									// This is reached only when all five children exist; the root
									// is cast to LinearLayoutCompat.
									CartWarningBinding binding = new CartWarningBinding((LinearLayoutCompat) view, arrowView, dividerView, historyIconView, imageView, titleView);
									return new CategoryViewHolder(this, binding);
								}
							}
						}
					}
				}
				throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
			}
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// 8 is View.GONE, the value used below for the category divider; 0 is VISIBLE and 4 is
		// INVISIBLE.
		int goneValue = 8;
		int viewType = this.viewType;
		switch (viewType) {
			case 0 : {
				DrugstoreViewHolder drugstoreHolder = (DrugstoreViewHolder) holder;
				Drugstore drugstore = (Drugstore) this.items.get(position);
				AppCompatImageView favoriteButton = drugstoreHolder.favoriteButton;
				View distanceRow = drugstoreHolder.distanceRow;
				TextView aboutLink = drugstoreHolder.aboutLink;
				TextView phoneView = drugstoreHolder.phoneView;
				TextView workTimeView = drugstoreHolder.workTimeView;
				TextView addressView = drugstoreHolder.addressView;
				MixedItemAdapter adapter = drugstoreHolder.owner;
				TextView titleView = drugstoreHolder.titleView;
				// Holders are recycled, so the default title colours are restored first; without
				// this, an earlier drugstore's custom colour would stay when the current color is
				// empty or can't be parsed.
				titleView.setTextColor(drugstoreHolder.defaultTextColor);
				titleView.setBackgroundTintList(drugstoreHolder.defaultTintList);
				String address = drugstore.address;
				String workTime = drugstore.workTime;
				String phone = drugstore.phone;
				Double distance = drugstore.distance;
				String name = drugstore.name;
				String color = drugstore.color;
				boolean isFavorite = drugstore.favorite;
				// Set to 1 only by work time or phone, so the divider shows when either of those
				// is shown; an address alone does not show it.
				int hasInfo = 0;
				// Semicolons in the address become comma-space, so "Street 1;Floor 2" displays as
				// "Street 1, Floor 2".
				if (address != null && !address.equals("")) {
					addressView.setText(address.replace(";", ", "));
					addressView.setVisibility(0);
				}
				else {
					addressView.setVisibility(8);
				}
				if (workTime != null && !workTime.equals("")) {
					workTimeView.setVisibility(0);
					workTimeView.setText("Время работы: ".concat(workTime));
					hasInfo = 1;
				}
				else {
					workTimeView.setVisibility(8);
				}
				// Besides null and empty, a phone equal to the literal "(000)0000000" also hides
				// the phone line.
				if (phone != null && !phone.equals("") && !phone.equals("(000)0000000")) {
					phoneView.setVisibility(0);
					phoneView.setText("Телефон: ".concat(phone));
					hasInfo = 1;
				}
				else {
					phoneView.setVisibility(8);
				}
				View divider = drugstoreHolder.divider;
				if (hasInfo != 0) {
					divider.setVisibility(0);
				}
				else {
					divider.setVisibility(8);
				}
				if (distance != null && !NumberUtils.isNullOrNaN(distance)) {
					distanceRow.setVisibility(0);
					// The distance is rounded to whole metres and then divided into kilometres.
					// For example, 2500.4 becomes 2500 and then 2.5, which the Russian locale
					// shows as "2,50 км.". 120000 gives 120.0, which is over 99 and shows ">99
					// км.".
					double distanceKm = Math.rint(distance) / 1000.0;
					drugstoreHolder.distanceView.setText(distanceKm > 99.0 ? ">99 км." : String.format(Locale.forLanguageTag("ru"), "%.2f", Arrays.copyOf(new Object[] { Double.valueOf(distanceKm) }, 1)).concat(" км."));
				}
				else {
					distanceRow.setVisibility(8);
				}
				if (name != null && !name.equals("")) {
					titleView.setVisibility(0);
					titleView.setText(name);
				}
				else {
					titleView.setVisibility(8);
				}
				if (color != null && !color.equals("")) {
					// Color.parseColor throws on strings it doesn't know; the catch logs the value
					// and keeps the default colours set above.
					try {
						titleView.setTextColor(ColorStateList.valueOf(Color.parseColor(color)));
						titleView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
					}
					catch (Exception e1) {
						Log.i("MedishopError", color.concat(" is not a color"));
					}
				}
				drugstoreHolder.badgeRow.badgeView.setVisibility(drugstore.specialOffer ? View.VISIBLE : View.GONE);
				// The holder's own adapter position plus one equals the size only for the last
				// row; for example, with 3 items, position 2 gives 3, so the bottom divider is
				// hidden.
				int nextPosition = drugstoreHolder.getBindingAdapterPosition() + 1;
				int size = adapter.items.size();
				View bottomDivider = drugstoreHolder.bottomDivider;
				if (nextPosition == size) {
					bottomDivider.setVisibility(8);

				}
				else {
					bottomDivider.setVisibility(0);
				}
				if (isFavorite) {
					favoriteButton.setImageResource(R.drawable.favorite);
				}
				else {
					favoriteButton.setImageResource(R.drawable.favorite_inactive);

				}
				favoriteButton.setOnClickListener(new ActionClickListener3(5, drugstoreHolder, adapter, drugstore));
				// Editable rows underline the localized label and attach the drugstore handler
				// with mode 0 to the link; otherwise the link is hidden and mode 1 goes on the
				// whole row.
				if (adapter.editable) {
					SpannableString spannable = new SpannableString(adapter.context.getString(R.string.about_drugstore_label));
					spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
					aboutLink.setText(spannable);
					aboutLink.setOnClickListener(new DrugstoreActionListener(adapter, drugstore, 0));

				}
				else {
					aboutLink.setVisibility(8);
					drugstoreHolder.itemView.setOnClickListener(new DrugstoreActionListener(adapter, drugstore, 1));

				}
				return;
			}
			default : {
				// Category rows are used for every viewType other than 0, so the items here must
				// be Category instances.
				CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
				Category category = (Category) this.items.get(position);
				View arrow = categoryHolder.arrow;
				TextView titleView = categoryHolder.titleView;
				ShapeableImageView image = categoryHolder.image;
				MixedItemAdapter adapter = categoryHolder.owner;
				String title = category.title;
				boolean isHistory = category.isHistory;
				String imageUrl = category.imagePath;
				if (title != null && !title.equals("")) {
					titleView.setText(title);
					titleView.setVisibility(0);

				}
				else {
					// An empty title uses INVISIBLE rather than GONE, so the row keeps the title's
					// space.
					titleView.setVisibility(4);
				}
				if (adapter.editable) {
					if (imageUrl != null && !imageUrl.equals("")) {
						// Glide loads the image path into the view only when the adapter is
						// editable and the path is non-empty; in all other cases the image is
						// hidden.
						com.bumptech.glide.Glide.with(adapter.context).load(imageUrl).into(image);
						image.setVisibility(0);

					}
					else {
						image.setVisibility(8);
					}

				}
				else {
					image.setVisibility(8);
				}
				View historyIcon = categoryHolder.historyIcon;
				// A history entry shows the history icon in place of the arrow, so exactly one of
				// the two is visible.
				if (isHistory) {
					historyIcon.setVisibility(0);
					arrow.setVisibility(8);

				}
				else {
					historyIcon.setVisibility(8);
					arrow.setVisibility(0);
				}
				// This uses the same last-row rule as drugstores: the divider is hidden when the
				// next position would equal the list size.
				categoryHolder.divider.setVisibility(categoryHolder.getBindingAdapterPosition() + 1 != adapter.items.size() ? View.VISIBLE : goneValue);
				categoryHolder.itemView.setOnClickListener(new ActionClickListener(adapter, 19, category));
				return;
			}
		}
	}

	/**
	 * Category mode; items.getClass() makes a null list fail here with a NullPointerException
	 * instead of later in getItemCount.
	 */
	public MixedItemAdapter(ArrayList items, CategoryListener listener, Context context, boolean editable) {
		super();
		this.viewType = 2;
		items.getClass();
		this.items = items;
		this.listener = listener;
		this.context = context;
		this.editable = editable;
	}

	/**
	 * Product mode sets viewType 1, which follows the category row path when creating and binding
	 * holders.
	 */
	public MixedItemAdapter(ArrayList items, ProductListener listener, Context context, boolean editable) {
		super();
		this.viewType = 1;
		this.items = items;
		this.listener = listener;
		this.context = context;
		this.editable = editable;
	}

	/**
	 * Drugstore mode; like the category constructor, it rejects a null list right away.
	 */
	public MixedItemAdapter(ArrayList items, DrugstoreListener listener, Context context, boolean editable) {
		super();
		this.viewType = 0;
		items.getClass();
		this.items = items;
		this.listener = listener;
		this.context = context;
		this.editable = editable;
	}

	/** Row of a category list (layout template_catalog_section); the binding holds root, arrow, divider, history icon, image, title. */
	public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
		/**
		 * The adapter that created this holder, used at bind time for the item count, the editable
		 * flag and click handlers.
		 */
		public final MixedItemAdapter owner;
		public final View arrow;
		public final View divider;
		public final View historyIcon;
		public final ShapeableImageView image;
		public final TextView titleView;

		public CategoryViewHolder(MixedItemAdapter owner, CartWarningBinding binding) {
			super(binding.root);
			this.owner = owner;
			this.arrow = binding.part(1);
			this.divider = binding.part(2);
			this.historyIcon = binding.part(3);
			this.image = binding.part(4);
			this.titleView = binding.part(5);
		}
	}
}
