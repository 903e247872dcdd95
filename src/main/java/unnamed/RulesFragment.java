/*
 * Shows a rules page inside a CheckActivity host. onCreateView inflates the layout, checks that
 * each required child view exists, and stores them in a binding. onViewCreated then sets up the
 * host's bar and footer contact info, and shows either the static rules text or a warning. The
 * binding exists only from onCreateView to onDestroyView, and onViewCreated reads it without a
 * null check. Both onViewCreated and onStop call showLoading on the host.
 */
package unnamed;
import app.cart.ClickListener2;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.CheckActivity;
import com.obnerix.android.R;

public final class RulesFragment
  extends BaseFragment {
  /**
   * Static, so every instance shares it; a null or empty value shows the warning view instead of
   * the content.
   */
  public static String rulesText;
  /**
   * Assigned only in onCreateView and cleared in onDestroyView, so it is non-null only while the
   * view exists.
   */
  public CheckPageBinding binding;
  
  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Clearing the binding drops its view references once the view is gone; any use after this
    // would throw.
    this.binding = null;
  }
  
  @Override
  public final void onStop() {
    super.onStop();
    FragmentActivity hostActivity = getActivity();
    // If there is no host, or the host is not a CheckActivity, the cast yields null and the call
    // is skipped.
    CheckActivity checkActivity = hostActivity instanceof CheckActivity ? (CheckActivity)hostActivity : null;
    if (checkActivity != null) {
      checkActivity.showLoading();
    } 
  }
  
  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    FragmentActivity hostActivity = getActivity();
    CheckActivity checkActivity = hostActivity instanceof CheckActivity ? (CheckActivity)hostActivity : null;
    if (checkActivity != null) {
      checkActivity.showLoading();
    } 
    // The host is looked up again before each step, each time with the same null-tolerant cast.
    hostActivity = getActivity();
    checkActivity = hostActivity instanceof CheckActivity ? (CheckActivity)hostActivity : null;
    if (checkActivity != null) {
      checkActivity.selectTab("Rules", isAdded());
    } 
    hostActivity = getActivity();
    checkActivity = hostActivity instanceof CheckActivity ? (CheckActivity)hostActivity : null;
    // The bar's fields are set one by one and only applied by the later bind call.
    CheckFarmBar checkFarmBar = (checkActivity != null) ? checkActivity.getFarmBar() : null;
    if (checkFarmBar != null)
      checkFarmBar.reset(); 
    if (checkFarmBar != null)
      checkFarmBar.shown = true; 
    if (checkFarmBar != null)
      checkFarmBar.titleView.setText("\u041f\u0440\u0430\u0432\u0438\u043b\u0430 \u0430\u043a\u0446\u0438\u0438"); 
    if (checkFarmBar != null) {
      checkFarmBar.collapsed = false;
    } 
    if (checkFarmBar != null) {
      checkFarmBar.footerVisible = true;
    } 
    // getParentFragmentManager throws when the fragment is not attached, so this block is guarded
    // by isAdded.
    if (isAdded()) {
      // With an empty back stack, the footer is hidden even though it was just set to visible.
      if (getParentFragmentManager().getBackStackEntryCount() == 0 && checkFarmBar != null) {
        checkFarmBar.footerVisible = false; 
      } 
      if (checkFarmBar != null)
        checkFarmBar.actionButton.setOnClickListener(new ClickListener2(15, this)); 
    } 
    // bind runs after every field is set, so the bar sees the final values, including the footer
    // flag.
    if (checkFarmBar != null)
      checkFarmBar.bind(getActivity(), this); 
    FragmentActivity object = getActivity();
    CheckActivity checkActivity1 = (object instanceof CheckActivity) ? (CheckActivity)object : null;
    if (checkActivity1 != null) {
      // Requires the binding from onCreateView; the contact info is filled into the footer views.
      LinearLayoutCompat footerWrapper = (LinearLayoutCompat) this.binding.footerWrapper;
      CheckFooterBinding checkFooterBinding = (CheckFooterBinding) this.binding.footer;
      LinearLayoutCompat footerButtonWrapper = (LinearLayoutCompat) this.binding.footerButtonWrapper;
      checkActivity1.bindContactInfo(footerWrapper, checkFooterBinding, footerButtonWrapper, (ValueHolder) this.binding.footerButton);
    } 
    String text = rulesText;
    // For example, "abc" shows pageContent (0 is VISIBLE) and hides pageWarning (8 is GONE); null
    // or "" does the reverse.
    if (text != null && !text.equals("")) {
      ((TextView) this.binding.pageContent).setText(rulesText);
      ((TextView) this.binding.pageContent).setVisibility(0);
      ((TextView) this.binding.pageWarning).setVisibility(8);
      return;
    } 
    ((TextView) this.binding.pageContent).setVisibility(8);
    ((TextView) this.binding.pageWarning).setVisibility(0);
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    View view = inflater.inflate(R.layout.check_fragment_page, container, false);
    // missingId tracks the ID being checked at each step, so the exception names the first
    // required view not found.
    int missingId = R.id.cm_products_wrapper;
    if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.cm_products_wrapper) != null) {
      missingId = R.id.footer;
      View footerView = ViewBindings.findChildViewById(view, R.id.footer);
      if (footerView != null) {
        CheckFooterBinding footer = CheckFooterBinding.bind(footerView);
        missingId = R.id.footer_button;
        View footerButtonView = ViewBindings.findChildViewById(view, R.id.footer_button);
        if (footerButtonView != null) {
          ValueHolder footerButton = ValueHolder.bind(footerButtonView);
          missingId = R.id.footer_button_wrapper;
          LinearLayoutCompat footerButtonWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.footer_button_wrapper);
          if (footerButtonWrapper != null) {
            missingId = R.id.footer_wrapper;
            LinearLayoutCompat footerWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.footer_wrapper);
            if (footerWrapper != null) {
              missingId = R.id.page_content;
              TextView pageContent = (TextView) ViewBindings.findChildViewById(view, R.id.page_content);
              if (pageContent != null) {
                missingId = R.id.page_warning;
                TextView pageWarning = (TextView) ViewBindings.findChildViewById(view, R.id.page_warning);
                if (pageWarning != null) {
                  // The root view is cast to LinearLayoutCompat, which the layout's root must be.
                  LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
                  this.binding = new CheckPageBinding(linearLayoutCompat, footer, footerButton, footerButtonWrapper, footerWrapper, pageContent, pageWarning);
                  return linearLayoutCompat;
                }
              }
            }
          }
        }
      }
    }
    // For example, if footer_button is absent, missingId still holds R.id.footer_button when the
    // nested checks fall through.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }
}
