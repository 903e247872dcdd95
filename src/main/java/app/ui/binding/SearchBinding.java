/*
 * Gathers the views of two different layouts into one loosely typed holder. inflateSearch and
 * inflateList each inflate their own layout and look up required children one after another. When
 * every lookup succeeds, the method creates an empty binding with the int constructor and assigns
 * the views into the corner, size and edge slots; inflateList also copies seven of them into the
 * named suggestion-section fields. Every field is a public Object, so readers cast to whatever the
 * filling method stored, and any slot a method does not fill stays null. A failed lookup throws a
 * NullPointerException naming the resource of the number recorded just before it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.obnerix.android.R;


public final class SearchBinding {
   /**
    * The twelve corner, size and edge slots hold different views depending on the method that
    * filled them. For example, topLeftSize holds the root ConstraintLayout after inflateSearch but
    * the third RecyclerView after inflateList.
    */
   public Object topLeftCorner;
   public Object topRightCorner;
   public Object bottomLeftCorner;
   public Object bottomRightCorner;
   public Object topRightSize;
   public Object bottomLeftSize;
   public Object bottomRightSize;
   public Object topLeftSize;
   public Object topEdge;
   public Object rightEdge;
   public Object bottomEdge;
   public Object leftEdge;
   // The cart-style row of MultiViewAdapter (list type 14) keeps its views in these slots.
   public Object root;
   public Object firm;
   public Object image;
   public Object radius;
   public Object sphere;
   public Object optionsLayout;
   public Object name;
   public Object price;
   public Object pricePerItem;
   public Object quantity;
   public Object reserveButton;
   public Object divider;
   // The pharmacy row of MultiTypeAdapter (viewType 0) keeps its views in these slots.
   public Object rootLayout;
   public Object labelDrugstore;
   public Object pharmacyAddress;
   public Object pharmacyDist;
   public Object pharmacyDistImage;
   public Object pharmacyLabel;
   public Object pharmacyPhones;
   public Object pharmacyWorking;
   public Object badgeView;
   public Object button;
   public Object starWrapper;
   /** The suggestions' sections (inflateList) under the names that their filler reads. */
   public Object tipsList;
   public Object productsLayout;
   public Object productsDivider;
   public Object categoriesLayout;
   public Object categoriesDivider;
   public Object brandsLayout;
   public Object brandsDivider;

   /**
    * The root is cast to ConstraintLayout straight after inflation, so a root of another class
    * fails with ClassCastException before any lookup. Each later lookup first records in missingId
    * the number to report if that lookup returns null.
    */
   public static SearchBinding inflateSearch(LayoutInflater inflater, ViewGroup parent) {
      View view = inflater.inflate(2131492949, parent, false);
      ConstraintLayout root = (ConstraintLayout)view;
      int missingId = 2131296719;
      // This child and the CardView checked further down are required: if either is absent the
      // method throws.
      if ((ConstraintLayout)ViewBindings.findChildViewById(view, R.id.drugstore_list_layout) != null) {
         missingId = 2131296750;
         View firstView = ViewBindings.findChildViewById(view, R.id.drugstore_list_first_view);
         if (firstView != null) {
            missingId = 2131296751;
            View secondView = ViewBindings.findChildViewById(view, R.id.drugstore_list_second_view);
            if (secondView != null) {
               missingId = 2131296752;
               // The cast is to the framework android.widget.SearchView, so the layout must use
               // that class or the cast fails.
               SearchView searchView = (SearchView)ViewBindings.findChildViewById(view, R.id.search_view);
               if (searchView != null) {
                  missingId = 2131296753;
                  ConstraintLayout searchLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.search_layout);
                  if (searchLayout != null) {
                     missingId = 2131296763;
                     Button button = (Button)ViewBindings.findChildViewById(view, R.id.search_button);
                     if (button != null) {
                        missingId = 2131296756;
                        TextView firstText = (TextView)ViewBindings.findChildViewById(view, R.id.drugstore_list_first_text);
                        if (firstText != null) {
                           missingId = 2131296757;
                           TextView secondText = (TextView)ViewBindings.findChildViewById(view, R.id.drugstore_list_second_text);
                           if (secondText != null) {
                              missingId = 2131296851;
                              if ((CardView)ViewBindings.findChildViewById(view, R.id.search_card) != null) {
                                 missingId = 2131296852;
                                 View thirdView = ViewBindings.findChildViewById(view, R.id.search_third_view);
                                 if (thirdView != null) {
                                    missingId = 2131297417;
                                    RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(view, R.id.drugstore_list_list);
                                    if (list != null) {
                                       missingId = 2131297418;
                                       TextView listText = (TextView)ViewBindings.findChildViewById(view, R.id.search_list_text);
                                       if (listText != null) {
                                          missingId = 2131297855;
                                          ConstraintLayout bottomLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.drugstore_list_bottom_layout);
                                          if (bottomLayout != null) {
                                             // The slots are filled in no positional order, so
                                             // readers must follow this exact mapping: for
                                             // example, firstView goes to bottomRightCorner,
                                             // searchView to bottomLeftSize, button to
                                             // bottomRightSize, the list to leftEdge and
                                             // bottomLayout to rightEdge.
                                             SearchBinding binding = new SearchBinding(0);
                                             binding.topLeftSize = root;
                                             binding.bottomRightCorner = firstView;
                                             binding.topRightSize = secondView;
                                             binding.bottomLeftSize = searchView;
                                             binding.topEdge = searchLayout;
                                             binding.bottomRightSize = button;
                                             binding.topLeftCorner = firstText;
                                             binding.topRightCorner = secondText;
                                             binding.bottomEdge = thirdView;
                                             binding.leftEdge = list;
                                             binding.bottomLeftCorner = listText;
                                             binding.rightEdge = bottomLayout;
                                             return binding;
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
            }
         }
      }

      // Any null lookup above falls through to here with missingId still set to the number
      // recorded just before it.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Unlike inflateSearch, this method casts the root to LinearLayoutCompat only after every
    * lookup has succeeded. So a missing child is reported before a root of the wrong class would
    * be.
    */
   public static SearchBinding inflateList(LayoutInflater inflater, ViewGroup parent) {
      View view = inflater.inflate(2131492998, parent, false);
      // missingId rises by one at each step, from 2131297794 up to 2131297805. For example, a
      // missing scroll view leaves 2131297805 for the message, and a missing first divider leaves
      // 2131297794.
      int missingId = 2131297794;
      View firstDivider = ViewBindings.findChildViewById(view, R.id.search_results_first_divider);
      if (firstDivider != null) {
         missingId = 2131297795;
         RecyclerView firstList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.search_results_first_list);
         if (firstList != null) {
            missingId = 2131297796;
            LinearLayoutCompat firstRow = (LinearLayoutCompat)ViewBindings.findChildViewById(view, R.id.search_results_first_row);
            if (firstRow != null) {
               missingId = 2131297797;
               View secondDivider = ViewBindings.findChildViewById(view, R.id.search_results_second_divider);
               if (secondDivider != null) {
                  missingId = 2131297798;
                  RecyclerView secondList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.search_results_second_list);
                  if (secondList != null) {
                     missingId = 2131297799;
                     LinearLayoutCompat secondRow = (LinearLayoutCompat)ViewBindings.findChildViewById(view, R.id.search_results_second_row);
                     if (secondRow != null) {
                        missingId = 2131297800;
                        // Required like the other rows: if it is absent, the method throws with
                        // 2131297800.
                        LinearLayoutCompat spacerRow = (LinearLayoutCompat)ViewBindings.findChildViewById(view, R.id.search_results_spacer_row);
                        if (spacerRow != null) {
                           missingId = 2131297801;
                           RecyclerView thirdList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.search_results_third_list);
                           if (thirdList != null) {
                              missingId = 2131297802;
                              View thirdDivider = ViewBindings.findChildViewById(view, R.id.search_results_third_divider);
                              if (thirdDivider != null) {
                                 missingId = 2131297803;
                                 RecyclerView fourthList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.search_results_fourth_list);
                                 if (fourthList != null) {
                                    missingId = 2131297804;
                                    LinearLayoutCompat fourthRow = (LinearLayoutCompat)ViewBindings.findChildViewById(view, R.id.search_results_fourth_row);
                                    if (fourthRow != null) {
                                       missingId = 2131297805;
                                       NestedScrollView scrollView = (NestedScrollView)ViewBindings.findChildViewById(view, R.id.search_results_scroll);
                                       if (scrollView != null) {
                                          LinearLayoutCompat root = (LinearLayoutCompat)view;
                                          // The int argument is ignored; the binding starts with
                                          // every field null until the assignments below.
                                          SearchBinding binding = new SearchBinding(0);
                                          // Here the root goes into topLeftCorner, whereas
                                          // inflateSearch puts its root into topLeftSize.
                                          binding.topLeftCorner = root;
                                          binding.topRightCorner = firstDivider;
                                          binding.bottomLeftCorner = firstList;
                                          binding.bottomRightCorner = firstRow;
                                          binding.topRightSize = secondDivider;
                                          binding.bottomLeftSize = secondList;
                                          binding.bottomRightSize = secondRow;
                                          binding.topLeftSize = thirdList;
                                          binding.topEdge = thirdDivider;
                                          binding.rightEdge = fourthList;
                                          binding.bottomEdge = fourthRow;
                                          binding.leftEdge = scrollView;
                                          // The named section fields hold the same views as some
                                          // slots. tipsList and topLeftSize both get thirdList,
                                          // productsLayout and bottomEdge get fourthRow,
                                          // categoriesLayout and bottomRightSize get secondRow,
                                          // and brandsLayout and bottomRightCorner get firstRow.
                                          // The dividers are shared in the same way. The first,
                                          // second and fourth lists are reachable only through
                                          // their slots.
                                          binding.tipsList = thirdList;
                                          binding.productsLayout = fourthRow;
                                          binding.productsDivider = thirdDivider;
                                          binding.categoriesLayout = secondRow;
                                          binding.categoriesDivider = secondDivider;
                                          binding.brandsLayout = firstRow;
                                          binding.brandsDivider = firstDivider;
                                          return binding;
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
         }
      }

      // Shared failure path for every lookup above; the message names the resource of the last
      // number recorded.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   // Leaves every part unset; the inflate methods fill them in.
   public SearchBinding(int unused) {
   }
}
