/*
 * Builds the notifications screen: it binds the views, sets up the host MainActivity's toolbar,
 * shows a banner for POST_NOTIFICATIONS, and fills a container with one of two tabs. Each tab
 * shows a fresh NotificationsFragment2 after setting the static NotificationsFragment2.pushType.
 * The static selectedTab remembers the last tab across fragment instances, and onViewCreated
 * reopens that tab. TabClickListener sends each click to a tab switch, a back press or a
 * permission request, by its kind number. binding exists only from onCreateView to onDestroyView,
 * so the tab methods must run in that window.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

public final class NotificationsFragment extends BaseFragment {
    /**
     * Static, so it outlives each fragment and view; 0 means the actual tab, and any other value
     * reopens the archive tab.
     */
    public static int selectedTab;
    /**
     * Set only when every required view is found; nulled in onDestroyView.
     */
    public NotificationsBinding binding;
    /**
     * Registered in onViewCreated; TabClickListener kind 3 launches it only when it is non-null.
     */
    public ActivityResultLauncher permissionLauncher;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass() on a null inflater throws NullPointerException before any inflation.
        inflater.getClass();

        // attachToRoot is false: the container only supplies layout params, and the fragment
        // framework attaches the returned view.
        View root = inflater.inflate(R.layout.fragment_main_notifications, container, false);
        int id = R.id.notification_status_switch;
        AppCompatImageView statusSwitch = (AppCompatImageView) ViewBindings.findChildViewById(root, id);

        // ViewBindings are looked up in order, and id is updated before each lookup, so on the first null
        // it still names that view.
        if (statusSwitch != null) {
            id = R.id.notification_status_text;
            TextView statusText = (TextView) ViewBindings.findChildViewById(root, id);

            if (statusText != null) {
                id = R.id.notification_status_title;
                TextView statusTitle = (TextView) ViewBindings.findChildViewById(root, id);

                if (statusTitle != null) {
                    id = R.id.notification_status_wrapper;
                    LinearLayoutCompat statusWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);

                    if (statusWrapper != null) {
                        id = R.id.notifications_main_wrapper;
                        LinearLayoutCompat tabsWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);

                        if (tabsWrapper != null) {
                            id = R.id.notifications_tab_actual;
                            Button actualTab = (Button) ViewBindings.findChildViewById(root, id);

                            if (actualTab != null) {
                                id = R.id.notifications_tab_archive;
                                Button archiveTab = (Button) ViewBindings.findChildViewById(root, id);

                                if (archiveTab != null) {
                                    // Later casts read fields second through eighth as these views
                                    // in argument order: fifth is the status wrapper, sixth the
                                    // child container, seventh and eighth the actual and archive
                                    // buttons.
                                    this.binding = new NotificationsBinding(
                                            (LinearLayoutCompat) root,
                                            statusSwitch,
                                            statusText,
                                            statusTitle,
                                            statusWrapper,
                                            tabsWrapper,
                                            actualTab,
                                            archiveTab,
                                            10
                                    );
                                    // The root was already cast to LinearLayoutCompat for the
                                    // binding, so a layout with another root type fails there with
                                    // ClassCastException.
                                    LinearLayoutCompat result = (LinearLayoutCompat) root;
                                    result.getClass();
                                    return result;
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if only the archive button is absent, id still holds
        // notifications_tab_archive and the message names that resource.
        String missingName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; after this, showActualTab and showArchiveTab throw
        // NullPointerException at binding.getClass(), while showFragment just returns.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        // Each host block reads getActivity() again and skips its step when the host is not a
        // MainActivity.
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;

        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        FragmentActivity mainHost = getActivity();
        MainActivity mainActivityForTab = mainHost instanceof MainActivity ? (MainActivity) mainHost : null;

        if (mainActivityForTab != null) {
            mainActivityForTab.selectTab("Account", isAdded());
        }

        FragmentActivity toolbarHost = getActivity();
        MainActivity mainActivityForToolbar = toolbarHost instanceof MainActivity ? (MainActivity) toolbarHost : null;
        // toolbar is null when the host is not a MainActivity or getFarmBar returns null, so every
        // toolbar step below is guarded.
        ToolbarController toolbar = mainActivityForToolbar != null ? mainActivityForToolbar.getFarmBar() : null;

        if (toolbar != null) {
            // The flags below are set after this reset and before applyViewVisibility runs at the
            // end of the toolbar steps.
            toolbar.resetState();
        }

        if (toolbar != null) {
            toolbar.titleVisible = true;
        }

        if (toolbar != null) {
            toolbar.title.setText("Уведомления");
        }

        if (toolbar != null) {
            toolbar.filterVisible = true;
        }

        if (toolbar != null) {
            toolbar.sortVisible = true;
        }

        if (isAdded()) {
            // Filter stays hidden only when isAdded() holds and getParentFragmentManager().I() returns 0.
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && toolbar != null) {
                toolbar.filterVisible = false;
            }

            if (toolbar != null) {
                // Kind 2 sends a back press to the activity's OnBackPressedDispatcher.
                toolbar.filterBar.setOnClickListener(new TabClickListener(this, 2));
            }
        }

        if (toolbar != null) {
            // Runs only after every flag above is set, including the back-stack check for the
            // filter.
            toolbar.applyViewVisibility(getActivity(), this);
        }

        ActivityResultContracts.RequestPermission permissionContract = new ActivityResultContracts.RequestPermission();
        TaskDispatcher permissionCallback = new TaskDispatcher(28, this);
        // Registered during onViewCreated, before the fragment is STARTED, as
        // registerForActivityResult requires; the grant result goes to the dispatcher's onResult.
        this.permissionLauncher = (ActivityResultLauncher) this.registerForActivityResult(
                permissionContract,
                permissionCallback::onResult
        );

        // The runtime POST_NOTIFICATIONS permission exists only from API 33; a result other than 0
        // (PERMISSION_GRANTED) makes the banner visible (0 is VISIBLE).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.POST_NOTIFICATIONS") != 0) {
            NotificationsBinding binding = this.binding;
            binding.getClass();
            ((LinearLayoutCompat) binding.fifth).setVisibility(0);

            // This value is false both before any request and after a permanent denial; true means
            // the user declined once and may be asked again.
            boolean hasPermission = this.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
            NotificationsBinding binding1 = this.binding;

            // With a rationale, tapping the banner asks again through kind 3; otherwise the switch
            // is hidden (8 is GONE) and the texts point to the device settings.
            if (hasPermission) {
                binding1.getClass();
                ((LinearLayoutCompat) binding1.fifth).setOnClickListener(new TabClickListener(this, 3));
            } else if (binding1 != null) {
                ((AppCompatImageView) binding1.second).setVisibility(8);
                ((TextView) binding1.fourth).setText("Уведомления отключены!");
                ((TextView) binding1.third).setText("Для получения уведомлений включите их\nв настройках приложения вашего устройства");
            }
        }

        // Shows the remembered tab before the click listeners are attached.
        if (selectedTab == 0) {
            this.showActualTab();
        } else {
            this.showArchiveTab();
        }

        NotificationsBinding binding3 = this.binding;
        binding3.getClass();
        ((Button) binding3.seventh).setOnClickListener(new TabClickListener(this, 0));

        NotificationsBinding binding4 = this.binding;
        binding4.getClass();
        ((Button) binding4.eighth).setOnClickListener(new TabClickListener(this, 1));
    }

    /**
     * The active button gets white text on a main-theme tint and the inactive one dark text on
     * white; requireContext throws IllegalStateException if the fragment is detached.
     */
    public final void styleTabButton(Button button, boolean isActive) {
        if (isActive) {
            button.setTextColor(this.requireContext().getColor(R.color.colorWhite));
            button.setBackgroundTintList(ColorStateList.valueOf(this.requireContext().getColor(R.color.colorMainTheme)));
        } else {
            button.setTextColor(this.requireContext().getColor(R.color.colorTextDark));
            button.setBackgroundTintList(ColorStateList.valueOf(this.requireContext().getColor(R.color.colorWhite)));
        }
    }

    /**
     * Does nothing when binding is null, when isAdded() is false, or when G is null; the child goes into
     * the container with the sixth view's ID.
     */
    public final void showFragment(NotificationsFragment2 fragment) {
        if (binding != null) {
            // The sixth binding view serves as the container, so its ID is the target of the
            // replace.
            int containerId = ((LinearLayoutCompat) binding.sixth).getId();

            // A transaction on the child manager after the view is gone has no container to fill,
            // so the child is only added while attached and with a live view.
            if (isAdded() && getView() != null) {
                FragmentManager fragmentManager = getChildFragmentManager();
                fragmentManager.getClass();

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.replace(containerId, fragment, null);
                // commitNow runs synchronously, so the child is in place on return; such a commit
                // cannot be added to the back stack, so tab switches are not undone by back.
                transaction.commitNow();
            }
        }
    }

    public final void showActualTab() {
        // Set before the child is created and shown: 1 for the actual tab here, 0 for the archive
        // tab.
        NotificationsFragment2.pushType = 1;
        // Updated so a recreated view reopens this tab.
        selectedTab = 0;
        
        NotificationsBinding binding = this.binding;
        binding.getClass();
        this.styleTabButton((Button) binding.seventh, true);
        
        NotificationsBinding binding1 = this.binding;
        binding1.getClass();
        this.styleTabButton((Button) binding1.eighth, false);

        // A new child is made on every call, even for the tab already shown; replace removes the
        // previous one from the container.
        NotificationsFragment2 fragment = new NotificationsFragment2();
        this.showFragment(fragment);
    }

    public final void showArchiveTab() {
        NotificationsFragment2.pushType = 0;
        selectedTab = 1;
        
        NotificationsBinding binding = this.binding;
        binding.getClass();
        this.styleTabButton((Button) binding.seventh, false);
        
        NotificationsBinding binding1 = this.binding;
        binding1.getClass();
        this.styleTabButton((Button) binding1.eighth, true);

        NotificationsFragment2 fragment = new NotificationsFragment2();
        this.showFragment(fragment);
    }

    /**
     * Clicks of this screen: 0 the actual tab, 1 the archive tab, 2 the toolbar back button, 3 the
     * disabled-notifications banner (asks for POST_NOTIFICATIONS).
     */
    public static final class TabClickListener implements android.view.View.OnClickListener {
        public final NotificationsFragment fragment;
        /**
         * 0 actual tab, 1 archive tab, 2 back press, and 3 or any other value the permission
         * request.
         */
        public final int kind;

        public TabClickListener(NotificationsFragment fragment, int kind) {
            this.fragment = fragment;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            switch (kind) {
                case 0:
                    fragment.showActualTab();
                    break;
                case 1:
                    fragment.showArchiveTab();
                    break;
                case 2:
                    try {
                        // Any exception from the back press is caught and logged at info level
                        // under the tag AppError, so the click does not crash.
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    } catch (Exception e) {
                        android.util.Log.i("AppError", "Back pressed exception " + e);
                    }
                    break;
                default:
                    // The launcher is null only before onViewCreated has registered it, and then
                    // the click does nothing.
                    if (fragment.permissionLauncher != null) {
                        fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    }
                    break;
            }
        }
    }
}
