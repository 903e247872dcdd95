/*
 * Drives RecyclerView lists of ten different kinds from one adapter class. Each constructor
 * overload fixes a mode number in viewType and stores the item list, a collaborator object and a
 * Context, and every later callback switches on that mode. onCreateViewHolder inflates the layout
 * for the mode, checks that each required child view exists and wraps the views in a binding and a
 * mode-specific holder. onBindViewHolder casts the holder and the item at the position back to the
 * mode's types, then fills text, images, tints, dividers and click listeners. Mode 1 also uses
 * getItemViewType so that its final row gets a summary layout.
 */
package unnamed;
import app.model.Product;
import app.cart.DrugstoreViewHolder;

import app.helpers.AppUtilsKt;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obnerix.android.R;
import com.obnerix.android.classes.PromocodeListItem;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * One adapter serves every mode: the mode field, not subclassing, decides which layout is inflated
 * and how each row is bound.
 */
public final class ListAdapter extends RecyclerView.Adapter {

	/**
	 * Mode 0 to 9, chosen by which constructor overload ran and fixed for the adapter's lifetime.
	 * It is separate from the per-row view type that RecyclerView passes to onCreateViewHolder,
	 * and only mode 1 varies that.
	 */
	public final int viewType;
	/**
	 * Backing rows, kept as the very list the caller passed, so getItemCount and onBindViewHolder
	 * see that list's current contents. Modes 2 and 5 to 8 cast it to ArrayList, which holds
	 * because their constructors accept only ArrayList.
	 */
	public final List items;
	/**
	 * Second constructor argument, typed Object because each overload accepts a different
	 * collaborator type.
	 */
	public final Object source;
	/**
	 * Used to inflate row layouts, resolve colors and start Glide image loads.
	 */
	public final Context context;

	/**
	 * Mode 0, promo code rows. Calling getClass on the list throws NullPointerException when the
	 * list is null, so a null list fails at construction instead of later in getItemCount.
	 */
	public ListAdapter(ArrayList arrayList, ResourceHub resourceHub, Context context) {
		super();
		this.viewType = 0;
		arrayList.getClass();
		this.items = arrayList;
		this.source = resourceHub;
		this.context = context;
	}

	/**
	 * Mode 7, category search suggestions, with the same null check and field setup as the other
	 * overloads.
	 */
	public ListAdapter(ArrayList arrayList, ConfigurableDispatcher configurableDispatcher, Context context) {
		super();
		this.viewType = 7;
		arrayList.getClass();
		this.items = arrayList;
		this.source = configurableDispatcher;
		this.context = context;
	}

	/**
	 * Mode 9, drugstore rows; the default branch of onCreateViewHolder builds the same row.
	 */
	public ListAdapter(ArrayList arrayList, ConfigurableHandler configurableHandler, Context context) {
		super();
		this.viewType = 9;
		arrayList.getClass();
		this.items = arrayList;
		this.source = configurableHandler;
		this.context = context;
	}

	/**
	 * Mode 3, city rows that each show a round selection icon.
	 */
	public ListAdapter(ArrayList arrayList, ResultHandler regionSource, Context context) {
		super();
		this.viewType = 3;
		arrayList.getClass();
		this.items = arrayList;
		this.source = regionSource;
		this.context = context;
	}

	/**
	 * Mode 8, product search suggestions with an image.
	 */
	public ListAdapter(ArrayList arrayList, CallbackAdapter2 callbackAdapter2, Context context) {
		super();
		this.viewType = 8;
		arrayList.getClass();
		this.items = arrayList;
		this.source = callbackAdapter2;
		this.context = context;
	}

	/**
	 * Mode 1 is the only overload that accepts a plain List. getItemViewType gives its final
	 * position view type 1 and every earlier position view type 0.
	 */
	public ListAdapter(List listOfOrder, SharedHandler sharedHandler, Context context) {
		super();
		this.viewType = 1;
		listOfOrder.getClass();
		this.items = listOfOrder;
		this.source = sharedHandler;
		this.context = context;
	}

	/**
	 * Mode 2, rows of code and name pairs with a selection mark.
	 */
	public ListAdapter(ArrayList arrayList, ValueHolder referenceHolder, Context context) {
		super();
		this.viewType = 2;
		arrayList.getClass();
		this.items = arrayList;
		this.source = referenceHolder;
		this.context = context;
	}

	/**
	 * Mode 4, saved addresses. The trailing byte only gives this overload a signature distinct
	 * from the mode 0 constructor, which also takes a ResourceHub; its value is not stored.
	 */
	public ListAdapter(ArrayList arrayList, ResourceHub localDataSource, Context context, byte b) {
		super();
		this.viewType = 4;
		arrayList.getClass();
		this.items = arrayList;
		this.source = localDataSource;
		this.context = context;
	}

	/**
	 * Mode 6, brand search suggestions with an optional image.
	 */
	public ListAdapter(ArrayList arrayList, ProxyWrapper proxyWrapper, Context context) {
		super();
		this.viewType = 6;
		arrayList.getClass();
		this.items = arrayList;
		this.source = proxyWrapper;
		this.context = context;
	}

	/**
	 * Mode 5, plain text search suggestions with a status icon.
	 */
	public ListAdapter(ArrayList arrayList, WebViewProviderAdapter webViewProviderAdapter, Context context) {
		super();
		this.viewType = 5;
		arrayList.getClass();
		this.items = arrayList;
		this.source = webViewProviderAdapter;
		this.context = context;
	}

	/**
	 * Every branch returns the size of the same list, so the row count is items.size() in all
	 * modes and the ArrayList casts do not change the result. In mode 1 the summary row is counted
	 * within this size.
	 */
	@Override
	public final int getItemCount() {
		switch (this.viewType) {
			case 0:
				return items.size();
			case 1:
				return items.size();
			case 2:
				return ((ArrayList) items).size();
			case 3:
				return items.size();
			case 4:
				return items.size();
			case 5:
				return ((ArrayList) items).size();
			case 6:
				return ((ArrayList) items).size();
			case 7:
				return ((ArrayList) items).size();
			case 8:
				return ((ArrayList) items).size();
			case 9:
				return items.size();
			default:
				return items.size();
		}
	}

	/**
	 * Creates a holder for the current mode. Each view-binding branch walks the required child ids
	 * in a fixed order and records the id about to be looked up before each lookup. The first
	 * child not found stops the chain, and the recorded id goes into the thrown
	 * NullPointerException, so the message names exactly the first missing view. Inflation passes
	 * attachToRoot false because RecyclerView attaches the row itself.
	 */
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType2) {
		// imageId and textId are preset to the id that a late failure reports in modes 6, 8 and 5,
		// so only branches that fail earlier need to overwrite them.
		int imageId = R.id.suggestion_image;
		int textId = R.id.suggestion_text;
		// Only mode 7 assigns this; the other branches return their holder directly.
		RecyclerView.ViewHolder holder = null;
		Context context = this.context;
		switch (this.viewType) {
			case 0: {
				View view = LayoutInflater.from(context).inflate(R.layout.template_promocode_item, parent, false);
				int missingId = R.id.promocode_code;
				TextView codeView = (TextView) ViewBindings.findChildViewById(view, R.id.promocode_code);
				if (codeView != null) {
					missingId = R.id.promocode_code_wrapper;
					LinearLayoutCompat codeWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.promocode_code_wrapper);
					if (codeWrapper != null) {
						missingId = R.id.promocode_copy_button;
						// The copy button only has to be present; its reference is not kept in the
						// binding.
						if ((TextView) ViewBindings.findChildViewById(view, R.id.promocode_copy_button) != null) {
							missingId = R.id.promocode_divider;
							View divider = ViewBindings.findChildViewById(view, R.id.promocode_divider);
							if (divider != null) {
								missingId = R.id.promocode_image;
								AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.promocode_image);
								if (image != null) {
									missingId = R.id.promocode_info_wrapper;
									LinearLayoutCompat infoWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.promocode_info_wrapper);
									if (infoWrapper != null) {
										missingId = R.id.promocode_link;
										FlexboxLayout link = (FlexboxLayout) ViewBindings.findChildViewById(view, R.id.promocode_link);
										if (link != null) {
											missingId = R.id.promocode_link_text;
											TextView linkText = (TextView) ViewBindings.findChildViewById(view, R.id.promocode_link_text);
											if (linkText != null) {
												missingId = R.id.promocode_text;
												TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.promocode_text);
												if (text != null) {
													missingId = R.id.promocode_title;
													TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.promocode_title);
													if (title != null) {
														// The layout root must itself be a
														// LinearLayoutCompat. A different root type makes
														// this cast throw ClassCastException rather than the
														// missing-view exception.
														LinearLayoutCompat root = (LinearLayoutCompat) view;
														GiftItemViewBinding binding = new GiftItemViewBinding(0);
														binding.root = root;
														binding.code = codeView;
														binding.codeWrapper = codeWrapper;
														binding.divider = divider;
														binding.image = image;
														binding.infoWrapper = infoWrapper;
														binding.link = link;
														binding.linkText = linkText;
														binding.text = text;
														binding.title = title;
														binding.container = root;
														return new PromocodeViewHolder(this, binding);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Reached only when one lookup above returned null. getResourceName turns the
				// recorded id into its full resource name for the message.
				throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
			}
			case 1:
				// viewType2 comes from getItemViewType. The value 1 marks the last position of the
				// mode 1 list and selects the summary layout; 0 selects the ordinary row layout
				// below.
				if (viewType2 == 1) {
					View view = LayoutInflater.from(context).inflate(R.layout.template_recepture_item_all, parent, false);
					int missingId = R.id.recepture_item_all_check;
					View check = ViewBindings.findChildViewById(view, R.id.recepture_item_all_check);
					if (check != null) {
						missingId = R.id.recepture_item_all_check_active;
						View checkActive = ViewBindings.findChildViewById(view, R.id.recepture_item_all_check_active);
						if (checkActive != null) {
							missingId = R.id.recepture_item_all_divider;
							View divider = ViewBindings.findChildViewById(view, R.id.recepture_item_all_divider);
							if (divider != null) {
								missingId = R.id.recepture_item_all_title;
								TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.recepture_item_all_title);
								if (title != null) {
									missingId = R.id.recepture_item_all_warning;
									TextView warning = (TextView) ViewBindings.findChildViewById(view, R.id.recepture_item_all_warning);
									if (warning != null) {
										missingId = R.id.recepture_item_all_wrapper;
										// The wrapper is checked for presence only and is not
										// passed to the binding.
										if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.recepture_item_all_wrapper) != null) {
											LinearLayoutCompat root = (LinearLayoutCompat) view;
											CartWarningBinding binding = new CartWarningBinding(root, check, checkActive, divider, title, warning);
											return new AllItemsViewHolder(this, binding);
										}
									}
								}
							}
						}
					}
					throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
				} else {
					View view = LayoutInflater.from(context).inflate(R.layout.template_recepture_item, parent, false);
					int missingId = R.id.recepture_item_check;
					View check = ViewBindings.findChildViewById(view, R.id.recepture_item_check);
					if (check != null) {
						missingId = R.id.recepture_item_check_active;
						View checkActive = ViewBindings.findChildViewById(view, R.id.recepture_item_check_active);
						if (checkActive != null) {
							missingId = R.id.recepture_item_divider;
							View divider = ViewBindings.findChildViewById(view, R.id.recepture_item_divider);
							if (divider != null) {
								missingId = R.id.recepture_item_firm;
								TextView firm = (TextView) ViewBindings.findChildViewById(view, R.id.recepture_item_firm);
								if (firm != null) {
									missingId = R.id.recepture_item_image;
									AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.recepture_item_image);
									if (image != null) {
										missingId = R.id.recepture_item_price;
										TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.recepture_item_price);
										if (price != null) {
											missingId = R.id.recepture_item_sale_price;
											TextView salePrice = (TextView) ViewBindings.findChildViewById(view, R.id.recepture_item_sale_price);
											if (salePrice != null) {
												missingId = R.id.recepture_item_title;
												TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.recepture_item_title);
												if (title != null) {
													missingId = R.id.recepture_item_wrapper;
													// As in the summary layout, the wrapper must exist
													// but is not stored.
													if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.recepture_item_wrapper) != null) {
														LinearLayoutCompat root = (LinearLayoutCompat) view;
														MainBinding binding = new MainBinding();
														binding.root = root;
														binding.check = check;
														binding.checkActive = checkActive;
														binding.divider = divider;
														binding.firm = firm;
														binding.image = image;
														binding.price = price;
														binding.salePrice = salePrice;
														binding.title = title;
														return new ReceptureViewHolder(this, binding);
													}
												}
											}
										}
									}
								}
							}
						}
					}
					throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
				}
			case 2:
				// Modes 2 and 3 share one binding class and its layout; only the holder type and
				// the bind code differ.
				return new ProductWarningHolder(this, CartPaymentStatusBinding.inflate(LayoutInflater.from(context), parent));
			case 3:
				return new RegionViewHolder(this, CartPaymentStatusBinding.inflate(LayoutInflater.from(context), parent));
			case 4: {
				View view = LayoutInflater.from(context).inflate(R.layout.template_saved_address, parent, false);
				int missingId = R.id.address_comment;
				TextView comment = (TextView) ViewBindings.findChildViewById(view, R.id.address_comment);
				if (comment != null) {
					missingId = R.id.address_comment_wrapper;
					LinearLayoutCompat commentWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.address_comment_wrapper);
					if (commentWrapper != null) {
						missingId = R.id.address_details;
						TextView details = (TextView) ViewBindings.findChildViewById(view, R.id.address_details);
						if (details != null) {
							missingId = R.id.address_divider;
							View divider = ViewBindings.findChildViewById(view, R.id.address_divider);
							if (divider != null) {
								missingId = R.id.address_more;
								AppCompatImageView more = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.address_more);
								if (more != null) {
									missingId = R.id.address_radio;
									AppCompatImageView radio = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.address_radio);
									if (radio != null) {
										missingId = R.id.address_title;
										TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.address_title);
										if (title != null) {
											LinearLayoutCompat root = (LinearLayoutCompat) view;
											FragmentBinding binding = new FragmentBinding(root, comment, commentWrapper, details, divider, more, radio, title);
											return new LinearViewHolder(this, binding);
										}
									}
								}
							}
						}
					}
				}
				throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
			}
			case 5: {
				View view = LayoutInflater.from(context).inflate(R.layout.template_search_suggestion, parent, false);
				int missingId = R.id.suggestion_divider;
				View divider = ViewBindings.findChildViewById(view, R.id.suggestion_divider);
				if (divider != null) {
					missingId = R.id.suggestion_icon;
					AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.suggestion_icon);
					if (icon != null) {
						// In mode 5 the root is a ConstraintLayout, while the other inflating
						// branches expect LinearLayoutCompat roots.
						ConstraintLayout root = (ConstraintLayout) view;
						TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.suggestion_text);
						if (text != null) {
							ContextHolder binding = new ContextHolder(root, divider, icon, text, 4);
							return new SearchSuggestionViewHolder(this, binding);
						}
					} else {
						// If the divider or the icon is missing, the preset suggestion_text id is
						// replaced with the id that actually failed. When both are found but the
						// text is missing, textId keeps its preset and correctly names
						// suggestion_text.
						textId = missingId;
					}
				} else {
					textId = missingId;
				}
				// Example: an absent icon sets textId to suggestion_icon, while an absent text
				// view leaves it at suggestion_text.
				throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(textId)));
			}
			case 6: {
				View view = LayoutInflater.from(context).inflate(R.layout.template_search_suggestion_brand, parent, false);
				// imageId still holds suggestion_image here, and that id is reported if this
				// lookup fails.
				AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.suggestion_image);
				if (image != null) {
					imageId = R.id.suggestion_image_wrapper;
					LinearLayoutCompat imageWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.suggestion_image_wrapper);
					if (imageWrapper != null) {
						LinearLayoutCompat root = (LinearLayoutCompat) view;
						TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.suggestion_text);
						if (text != null) {
							BrandSuggestionBinding binding = new BrandSuggestionBinding(root, image, imageWrapper, text);
							return new BrandSuggestionViewHolder(this, binding);
						}
						// The image and wrapper were both found, so the id to report is the text
						// view's.
						imageId = R.id.suggestion_text;
					}
				}
				throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(imageId)));
			}
			case 7: {
				View view = LayoutInflater.from(context).inflate(R.layout.template_search_suggestion_category, parent, false);
				// The text view is the only required child; if it is absent, the exception is
				// thrown before holder is returned.
				LinearLayoutCompat root = (LinearLayoutCompat) view;
				TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.suggestion_text);
				if (text != null) {
					ContentTextBinding binding = new ContentTextBinding(root, text);
					holder = new CategorySuggestionViewHolder(this, binding);
				} else {
					throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.suggestion_text)));
				}
				return holder;
			}
			case 8: {
				View view = LayoutInflater.from(context).inflate(R.layout.template_search_suggestion_product, parent, false);
				AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.suggestion_image);
				if (image != null) {
					LinearLayoutCompat root = (LinearLayoutCompat) view;
					TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.suggestion_text);
					if (text != null) {
						ItemBinding binding = new ItemBinding(root, image, text);
						return new ViewHolderWrapper(this, binding);
					}
					// The image was found, so a failure here can only be the missing text view.
					imageId = R.id.suggestion_text;
				}
				throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(imageId)));
			}
			case 9:
			default: {
				// Mode 9 and any other mode value inflate the drugstore row layout.
				View view = LayoutInflater.from(context).inflate(R.layout.template_drugstore_list, parent, false);
				int missingId = R.id.drugstore_address;
				TextView address = (TextView) ViewBindings.findChildViewById(view, R.id.drugstore_address);
				if (address != null) {
					missingId = R.id.drugstore_address_subtitle;
					TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.drugstore_address_subtitle);
					if (subtitle != null) {
						missingId = R.id.drugstore_divider;
						View divider = ViewBindings.findChildViewById(view, R.id.drugstore_divider);
						if (divider != null) {
							LinearLayoutCompat root = (LinearLayoutCompat) view;
							DrugstoreBinding binding = new DrugstoreBinding(root, address, subtitle, divider);
							return new AddressRowHolder(this, binding);
						}
					}
				}
				throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
			}
		}
	}

	/**
	 * Fills a new or recycled holder for position i2. The holder is cast to the type
	 * onCreateViewHolder built for the same mode, so both switches must stay in step. Holders are
	 * reused, so most branches set each visual state on every path (shown and hidden, image and
	 * placeholder) rather than relying on layout defaults.
	 */
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase2, int i2) {
		switch (this.viewType) {
			case 0: {
				PromocodeViewHolder promocodeViewHolder = (PromocodeViewHolder) viewHolderBase2;
				PromocodeListItem itemAt = (PromocodeListItem) items.get(i2);
				View linkView = promocodeViewHolder.linkView;
				AppCompatImageView iconView = promocodeViewHolder.icon;
				TextView descriptionView = promocodeViewHolder.description;
				TextView titleView = promocodeViewHolder.title;
				ListAdapter adapter = promocodeViewHolder.adapter;
				// getClass acts as a null check: a null entry in the list throws
				// NullPointerException here.
				itemAt.getClass();
				Integer id = itemAt.getId();
				String title = itemAt.getTitle();
				String description = itemAt.getDescription();
				String icon = itemAt.getIcon();
				Boolean fullCheck = itemAt.getFullCheck();
				String code = itemAt.getCode();
				String linkTitle = itemAt.getLinkTitle();
				String usageRules = itemAt.getUsageRules();
				// true when at least one of title, description or icon is shown
				boolean hasContent;
				// A string field counts as present only when it is non-null, non-empty and not the
				// literal text "null". The same three-way test recurs for description, icon, usage
				// rules and link title.
				if (title != null && !title.equals("null") && !title.equals("")) {
					titleView.setText(title);
					titleView.setVisibility(0);
					hasContent = true;
				} else {
					titleView.setVisibility(8);
					// hasContent is assigned on both paths of the title test, so the later tests
					// can only switch it to true.
					hasContent = false;
				}
				if (description != null && !description.equals("null") && !description.equals("")) {
					descriptionView.setText(description);
					descriptionView.setVisibility(0);
					hasContent = true;
				} else {
					descriptionView.setVisibility(8);
				}
				if (icon != null && !icon.equals("null") && !icon.equals("")) {
					iconView.setVisibility(0);
					Context iconContext = adapter.context;
					// Glide loads the icon URL into the image view asynchronously, with a listener
					// built around this holder.
					com.bumptech.glide.Glide.with(iconContext).load(icon).addListener(new ImageLoadListener(6, promocodeViewHolder)).into(iconView);
					hasContent = true;
				} else {
					iconView.setVisibility(8);
				}
				// The content block is hidden only when title, description and icon are all
				// absent. For example, title "null", an empty description and a null icon leave
				// hasContent false.
				View contentView = promocodeViewHolder.content;
				if (!hasContent) {
					contentView.setVisibility(8);
				} else {
					contentView.setVisibility(0);
				}
				promocodeViewHolder.codeText.setText(code);
				// The link row is hidden only when fullCheck is exactly Boolean.TRUE and there are
				// no usage rules. A null fullCheck does not count as true, so the link stays
				// visible.
				if (Intrinsics.areEqual(fullCheck, Boolean.TRUE)
						&& (usageRules == null || usageRules.equals("null") || usageRules.equals(""))) {
					linkView.setVisibility(8);
				} else {
					linkView.setVisibility(0);
				}
				if (linkTitle == null || linkTitle.equals("null") || linkTitle.equals("")) {
					// An absent link title falls back to a fixed built-in label.
					linkTitle = "\u0421\u0441\u044b\u043b\u043a\u0430";
				}
				SpannableString linkString = new SpannableString(linkTitle);
				// The underline covers the whole label. Flag 33 is
				// Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge would not
				// extend the span.
				linkString.setSpan(new UnderlineSpan(), 0, linkTitle.length(), 33);
				promocodeViewHolder.linkText.setText(linkString);
				// The copy listener captures this row's code and id at bind time, and a rebind
				// replaces it with the new row's values.
				promocodeViewHolder.copyView.setOnClickListener(new ActionClickListener3(11, adapter, code, id));
				// Last-row test: adapter position plus one equals the item count only for the
				// final row. With 3 items, position 2 gives 3, so the divider is set INVISIBLE
				// (4), which hides it but keeps its space, unlike the GONE (8) used in modes 2 and
				// 3.
				int nextPosition = promocodeViewHolder.getAdapterPosition() + 1;
				int itemCount = adapter.items.size();
				View divider = promocodeViewHolder.divider;
				if (nextPosition == itemCount) {
					divider.setVisibility(4);
				} else {
					divider.setVisibility(0);
				}
				// The info area gets its own listener carrying the whole promo item, separate from
				// the copy button's code and id.
				promocodeViewHolder.infoView.setOnClickListener(new ActionClickListener(adapter, 11, itemAt));
				return;
			}
			case 1:
				// This branches on the holder's own view type rather than on the position, so it
				// matches whichever layout onCreateViewHolder inflated for the holder.
				if (viewHolderBase2.getItemViewType() == 1) {
					AllItemsViewHolder allItemsViewHolder = (AllItemsViewHolder) viewHolderBase2;
					View view = allItemsViewHolder.badge;
					ListAdapter adapter = allItemsViewHolder.presenter;
					List<Order> listOfOrder = adapter.items;
					// The global title and subtitle replace the layout's text only when set and
					// non-empty. Otherwise the row keeps whatever text it already shows.
					String allTitle = AppConstants.allTitle;
					if (allTitle != null && !allTitle.equals("")) {
						allItemsViewHolder.titleView.setText(AppConstants.allTitle);
					}
					String allSubtitle = AppConstants.allSubtitle;
					if (allSubtitle != null && !allSubtitle.equals("")) {
						allItemsViewHolder.subtitleView.setText(AppConstants.allSubtitle);
					}
					// i4 becomes 1 if any order before the summary has discountPercent 0, and the
					// loop does not stop early. Example: percents 1, 0, 1 followed by the summary
					// set i4 to 1. With only the summary row present, the loop runs zero times and
					// i4 stays 0.
					int i4 = 0;
					// the last entry is this summary item itself
					for (int i5 = 0; i5 < listOfOrder.size() - 1; i5++) {
						if (listOfOrder.get(i5).discountPercent == 0) {
							i4 = 1;
						}
					}
					Context context2 = adapter.context;
					// A grey tint with the badge gone means at least one order has a zero percent.
					// Otherwise the summary gets the main theme tint and a visible badge (0 is
					// VISIBLE).
					if (i4 != 0) {
						allItemsViewHolder.container.setBackgroundTintList(ColorStateList.valueOf(context2.getColor(R.color.colorGrey)));
						view.setVisibility(View.GONE);
					} else {
						allItemsViewHolder.container.setBackgroundTintList(ColorStateList.valueOf(context2.getColor(R.color.colorMainTheme)));
						view.setVisibility(0);
					}
					// The summary row's click listener is built from the adapter alone, not from
					// any single order.
					allItemsViewHolder.itemView.setOnClickListener(new ClickDispatcher(14, adapter));
				} else {
					ReceptureViewHolder receptureViewHolder = (ReceptureViewHolder) viewHolderBase2;
					Order itemAt3 = (Order) items.get(i2);
					View view2 = receptureViewHolder.badge;
					TextView textView = receptureViewHolder.price;
					AppCompatImageView appCompatImageView = receptureViewHolder.image;
					TextView textView2 = receptureViewHolder.salePrice;
					ListAdapter adapter2 = receptureViewHolder.adapter;
					Context context32 = adapter2.context;
					// getClass rejects a null order with NullPointerException before any field is
					// read.
					itemAt3.getClass();
					String str = itemAt3.shopName;
					String str2 = itemAt3.deliveryAddress;
					TextView textView3 = receptureViewHolder.title;
					String str3 = itemAt3.customerName;
					// Only the literal "null" is mapped to an empty title; any other value,
					// including an empty string, is shown as it is.
					boolean areEqual = Intrinsics.areEqual(str3, "null");
					textView3.setText(areEqual ? "" : str3);
					// shopName is used as the image URL. When it is absent, Glide's request for
					// this view is cleared before the placeholder is set, so a load started for an
					// earlier row bound to this recycled holder cannot later overwrite the
					// placeholder.
					if (str != null && !str.equals("null") && !str.equals("")) {
						Glide.with(context32).load(str).into(appCompatImageView);
					} else {
						RequestManager t0 = Glide.with(appCompatImageView);
						t0.getClass();
						t0.clear(appCompatImageView);
						appCompatImageView.setImageResource(R.drawable.bg_image_empty);
					}
					TextView textView4 = receptureViewHolder.firm;
					boolean areEqual2 = Intrinsics.areEqual(str2, "null");
					textView4.setText(areEqual2 ? "" : str2);
					// Both price views are reset and the sale view hidden before the checks, so a
					// recycled holder shows no old price when totalPrice is 0.0.
					textView.setText("");
					textView2.setText("");
					textView2.setVisibility(8);
					double d2 = itemAt3.totalPrice;
					// A totalPrice of exactly 0.0 leaves both price views empty.
					if (d2 != 0.0d) {
						String formatPrice = AppUtilsKt.formatPrice(String.valueOf(d2), true);
						textView.setText(formatPrice);
						// parcelType is treated as the reduced price. It must not be "null" or
						// empty and must parse to a nonzero number; Double.parseDouble throws
						// NumberFormatException for other non-numeric text. Example: totalPrice
						// 500.0 with parcelType "450" shows formatted 450 in the warning color
						// next to a struck-through formatted 500.
						if (!Intrinsics.areEqual(itemAt3.parcelType, "null") && !Intrinsics.areEqual(itemAt3.parcelType, "") && Double.parseDouble(itemAt3.parcelType) != 0.0d) {
							textView2.setText(AppUtilsKt.formatPrice(itemAt3.parcelType, true));
							textView2.setTextColor(context32.getColor(R.color.colorWarning));
							textView2.setVisibility(0);
							// The original price is struck through, scaled to 75 percent and drawn
							// in the pale text color, with every span covering the full string.
							SpannableString spannableString = new SpannableString(formatPrice);
							spannableString.setSpan(new StrikethroughSpan(), 0, formatPrice.length(), 33);
							spannableString.setSpan(new RelativeSizeSpan(0.75f), 0, formatPrice.length(), 33);
							spannableString.setSpan(new ForegroundColorSpan(context32.getColor(R.color.colorTextPale)), 0, formatPrice.length(), 33);
							textView.setText(spannableString);
						}
					}
					// Only discountPercent 1 gives the main theme tint and the badge; 0 and any
					// other value give grey. The summary reacts only to 0, so a value of 2 greys
					// this row without greying the summary.
					int i7 = itemAt3.discountPercent;
					View view3 = receptureViewHolder.container;
					if (i7 == 1) {
						view3.setBackgroundTintList(ColorStateList.valueOf(context32.getColor(R.color.colorMainTheme)));
						view2.setVisibility(View.VISIBLE);
					} else {
						view3.setBackgroundTintList(ColorStateList.valueOf(context32.getColor(R.color.colorGrey)));
						view2.setVisibility(View.GONE);
					}
					// The row listener receives both the holder and the adapter, so the order is
					// taken from the holder when the row is clicked, not captured here.
					viewHolderBase2.itemView.setOnClickListener(new ActionClickListener(receptureViewHolder, 12, adapter2));
					return;
				}
				// Reached after the summary branch, which has no explicit return of its own.
				return;
			case 2:
				ProductWarningHolder productWarningHolder = (ProductWarningHolder) viewHolderBase2;
				// The ArrayList cast holds because the mode 2 constructor accepts only ArrayList;
				// getClass then rejects a null entry.
				Object codeName = ((ArrayList) items).get(i2);
				codeName.getClass();
				CodeName codeName2 = (CodeName) codeName;
				ListAdapter adapter3 = productWarningHolder.owner;
				CartPaymentStatusBinding vb = productWarningHolder.binding;
				TextView textView5 = (TextView) vb.text;
				AppCompatImageView appCompatImageView2 = (AppCompatImageView) vb.checkIcon;
				textView5.setText(codeName2.name);
				// The row whose code equals the global default sort id shows a filled check. Other
				// rows hide the icon and reset it to the empty circle, so a recycled row does not
				// keep the check. intValue throws NullPointerException if sortDefaultId is null.
				if (AppConstants.sortDefaultId.intValue() == codeName2.code) {
					appCompatImageView2.setVisibility(0);
					appCompatImageView2.setImageResource(R.drawable.check_round);
				} else {
					appCompatImageView2.setVisibility(8);
					appCompatImageView2.setImageResource(R.drawable.round);
				}
				// The last row's divider is removed with GONE (8), so it takes no space.
				int i8 = productWarningHolder.getAdapterPosition() + 1;
				int size = ((ArrayList) adapter3.items).size();
				View view4 = (View) vb.divider;
				if (i8 == size) {
					view4.setVisibility(8);
				} else {
					view4.setVisibility(0);
				}
				// The click listener carries this row's code and name pair.
				productWarningHolder.itemView.setOnClickListener(new ActionClickListener(adapter3, 13, codeName2));
				return;
			case 3:
				RegionViewHolder regionViewHolder = (RegionViewHolder) viewHolderBase2;
				CityItem itemAt4 = (CityItem) items.get(i2);
				ListAdapter adapter4 = regionViewHolder.owner;
				itemAt4.getClass();
				CartPaymentStatusBinding vb2 = regionViewHolder.binding;
				((TextView) vb2.text).setText(itemAt4.name);
				((AppCompatImageView) vb2.leftIcon).setVisibility(8);
				// Unlike mode 2, the check icon stays visible on every city row and only its
				// drawable marks the selection, compared against AppConstants.sortTitleId. The
				// left icon of the shared layout is hidden.
				AppCompatImageView appCompatImageView3 = (AppCompatImageView) vb2.checkIcon;
				appCompatImageView3.setVisibility(0);
				if (AppConstants.sortTitleId.intValue() == itemAt4.id) {
					appCompatImageView3.setImageResource(R.drawable.check_round);
				} else {
					appCompatImageView3.setImageResource(R.drawable.round);
				}
				// As in mode 2, the last row's divider is removed with GONE.
				int i9 = regionViewHolder.getAdapterPosition() + 1;
				int size2 = adapter4.items.size();
				View view5 = (View) vb2.divider;
				if (i9 == size2) {
					view5.setVisibility(8);
				} else {
					view5.setVisibility(0);
				}
				regionViewHolder.itemView.setOnClickListener(new ActionClickListener(adapter4, 14, itemAt4));
				return;
			case 4:
				LinearViewHolder linearViewHolder = (LinearViewHolder) viewHolderBase2;
				DeliveryAddress itemAt5 = (DeliveryAddress) items.get(i2);
				// The last-row flag here is taken from the bind position i2, while the other
				// divider checks use getAdapterPosition.
				boolean z = i2 == items.size() - 1;
				ListAdapter listAdapter2 = linearViewHolder.presenter;
				itemAt5.getClass();
				boolean isPrimary = itemAt5.isPrimary;
				FragmentBinding fragmentBinding = linearViewHolder.binding;
				AppCompatImageView appCompatImageView4 = (AppCompatImageView) fragmentBinding.radio;
				// Non-primary rows clear the drawable, so a recycled holder does not keep a
				// primary marker.
				if (isPrimary) {
					appCompatImageView4.setImageResource(R.drawable.round_corner_background);
				} else {
					appCompatImageView4.setImageDrawable(null);
				}
				TextView title = (TextView) fragmentBinding.title;
				TextView details = (TextView) fragmentBinding.details;
				title.setText(itemAt5.shortAddress());
				String addressLine = itemAt5.addressLine();
				details.setText(addressLine);
				// The details line is hidden when addressLine() returns an empty string; since
				// length() is called on the result, addressLine must not return null.
				details.setVisibility(addressLine.length() > 0 ? 0 : 8);
				String str4 = itemAt5.comment;
				// A null comment is treated as empty, which also hides the comment wrapper below.
				if (str4 == null) {
					str4 = "";
				}
				TextView comment = (TextView) fragmentBinding.comment;
				comment.setText(str4);
				LinearLayoutCompat commentWrapper = (LinearLayoutCompat) fragmentBinding.commentWrapper;
				// After the comment wrapper, the divider is hidden on the last row. The more
				// button and the whole row then get separate listeners for the same address, told
				// apart by the final 0 or 1.
				commentWrapper.setVisibility(!android.text.TextUtils.isEmpty(str4) ? View.VISIBLE : View.GONE);
				((View) fragmentBinding.divider).setVisibility(z ? 8 : 0);
				((AppCompatImageView) fragmentBinding.moreButton).setOnClickListener(new SavedAddressClickListener(listAdapter2, itemAt5, 0));
				((LinearLayoutCompat) fragmentBinding.root).setOnClickListener(new SavedAddressClickListener(listAdapter2, itemAt5, 1));
				return;
			case 5:
				SearchSuggestionViewHolder searchSuggestionViewHolder = (SearchSuggestionViewHolder) viewHolderBase2;
				// The ArrayList cast holds because the mode 5 constructor takes an ArrayList;
				// getClass rejects a null tip.
				Object obj = ((ArrayList) items).get(i2);
				obj.getClass();
				SearchTip searchTip = (SearchTip) obj;
				View itemView3 = searchSuggestionViewHolder.itemView;
				ListAdapter adapter6 = searchSuggestionViewHolder.adapter;
				ContextHolder contextHolder = searchSuggestionViewHolder.binding;
				((TextView) contextHolder.text).setText(AppUtilsKt.capitalizeFirst(searchTip.text));
				// A pending tip shows the waiting icon; any other tip shows the search icon, so a
				// recycled row never keeps the wrong one.
				if (searchTip.pending) {
					((AppCompatImageView) contextHolder.icon).setImageResource(R.drawable.waiting);
				} else {
					((AppCompatImageView) contextHolder.icon).setImageResource(R.drawable.search);
				}
				// Each tip row gets a click listener carrying the tip and a touch listener built
				// from the adapter alone.
				itemView3.setOnClickListener(new ActionClickListener(adapter6, 15, searchTip));
				itemView3.setOnTouchListener(new TouchListener(0, adapter6));
				// The last-row test compares the adapter position with size minus one, which is
				// equivalent to the position-plus-one check used elsewhere. For 4 tips, position 3
				// hides the divider.
				int i10 = searchSuggestionViewHolder.getAdapterPosition();
				int lastIndex = ((ArrayList) adapter6.items).size() - 1;
				View view6 = (View) contextHolder.divider;
				if (i10 == lastIndex) {
					view6.setVisibility(8);
				} else {
					view6.setVisibility(0);
				}
				return;
			case 6:
				BrandSuggestionViewHolder brandSuggestionViewHolder = (BrandSuggestionViewHolder) viewHolderBase2;
				Object stringTriple2 = ((ArrayList) items).get(i2);
				stringTriple2.getClass();
				StringTriple stringTriple3 = (StringTriple) stringTriple2;
				View itemView2 = brandSuggestionViewHolder.itemView;
				// Brand entries are triples: first is the displayed name and second is an optional
				// image URL.
				ListAdapter adapter2 = brandSuggestionViewHolder.adapter;
				BrandSuggestionBinding binding = brandSuggestionViewHolder.binding;
				TextView suggestionText = binding.text;
				View imageWrapper = binding.imageWrapper;
				suggestionText.setText(AppUtilsKt.capitalizeFirst(stringTriple3.first));
				String str6 = stringTriple3.second;
				// An absent second value hides the whole image wrapper. The image view itself is
				// not cleared, so it is hidden rather than blanked.
				if (str6 != null && !str6.equals("")) {
					Context context6 = adapter2.context;
					Glide.with(context6).load(str6).into(binding.image);
					imageWrapper.setVisibility(0);
				} else {
					imageWrapper.setVisibility(8);
				}
				// As in the other suggestion modes, click and touch listeners are attached on
				// every bind, replacing those from the holder's previous row.
				itemView2.setOnClickListener(new ActionClickListener(adapter2, 16, stringTriple3));
				itemView2.setOnTouchListener(new TouchListener(1, adapter2));
				return;
			case 7:
				CategorySuggestionViewHolder categorySuggestionViewHolder = (CategorySuggestionViewHolder) viewHolderBase2;
				// The mode 7 constructor takes an ArrayList, so the cast holds; getClass rejects a
				// null category.
				Object searchCategory = ((ArrayList) items).get(i2);
				searchCategory.getClass();
				SearchCategory searchCategory2 = (SearchCategory) searchCategory;
				// Categories have no image or divider; only the capitalized name is bound.
				categorySuggestionViewHolder.binding.contentText.setText(AppUtilsKt.capitalizeFirst(searchCategory2.name));
				View itemView = categorySuggestionViewHolder.itemView;
				ListAdapter adapter7 = categorySuggestionViewHolder.adapter;
				itemView.setOnClickListener(new ActionClickListener(adapter7, 17, searchCategory2));
				itemView.setOnTouchListener(new TouchListener(2, adapter7));
				return;
			case 8:
				ViewHolderWrapper viewHolderWrapper = (ViewHolderWrapper) viewHolderBase2;
				// Product suggestions come from an ArrayList as well; a null entry throws here.
				Object searchProduct = ((ArrayList) items).get(i2);
				searchProduct.getClass();
				SearchProduct searchProduct2 = (SearchProduct) searchProduct;
				View itemView4 = viewHolderWrapper.itemView;
				ListAdapter adapter8 = viewHolderWrapper.host;
				ItemBinding st = viewHolderWrapper.binding;
				TextView suggestionText2 = st.text;
				AppCompatImageView suggestionImage = st.image;
				suggestionText2.setText(AppUtilsKt.capitalizeFirst(searchProduct2.title));
				String str8 = searchProduct2.imageUrl;
				// An empty or null imageUrl clears any pending Glide request for this view and
				// shows the placeholder, as the mode 1 rows do.
				if (str8 != null && !str8.equals("")) {
					Context context8 = adapter8.context;
					Glide.with(context8).load(str8).into(suggestionImage);
				} else {
					RequestManager t2 = Glide.with(suggestionImage);
					t2.getClass();
					t2.clear(suggestionImage);
					suggestionImage.setImageResource(R.drawable.bg_image_empty);
				}
				itemView4.setOnClickListener(new ActionClickListener(adapter8, 18, searchProduct2));
				itemView4.setOnTouchListener(new TouchListener(3, adapter8));
				return;
			case 9:
				AddressRowHolder drugstoreViewHolder = (AddressRowHolder) viewHolderBase2;
				// getClass below throws if the entry is null, before name, subtitle or address is
				// read.
				LatLngPoint itemAt6 = (LatLngPoint) items.get(i2);
				ListAdapter adapter9 = drugstoreViewHolder.adapter;
				TextView textView6 = drugstoreViewHolder.title;
				TextView textView7 = drugstoreViewHolder.subtitle;
				itemAt6.getClass();
				String str9 = itemAt6.subtitle;
				String str10 = itemAt6.name;
				// Without a name, the address becomes the title and the subtitle is hidden. With a
				// name, the subtitle shows only when it is non-null, so an empty subtitle string
				// still makes it visible.
				if (str10 == null) {
					textView7.setVisibility(View.GONE);
					textView6.setText(itemAt6.address);
				} else {
					textView6.setText(str10);
					if (str9 != null) {
						textView7.setVisibility(0);
						textView7.setText(str9);
					} else {
						textView7.setVisibility(View.GONE);
					}
				}
				drugstoreViewHolder.itemView.setOnClickListener(new ActionClickListener(adapter9, 21, itemAt6));
				// As in mode 0, the last row's divider turns INVISIBLE and keeps its space.
				int i11 = drugstoreViewHolder.getAdapterPosition() + 1;
				int size4 = adapter9.items.size();
				View view7 = drugstoreViewHolder.binding.divider;
				if (i11 == size4) {
					view7.setVisibility(4);
				} else {
					view7.setVisibility(0);
				}
				return;
			default:
				return;
		}
	}

	/**
	 * Only mode 1 tells rows apart: the final position maps to 1 and every earlier one to 0. For
	 * example, with 4 entries, position 3 returns 1. Every other mode uses RecyclerView's default
	 * of 0, so onCreateViewHolder ignores viewType2 outside mode 1.
	 */
	@Override
	public int getItemViewType(int position) {
		switch (this.viewType) {
			case 1:
				return position != this.items.size() - 1 ? 0 : 1;
			default:
				return super.getItemViewType(position);
		}
	}
}
