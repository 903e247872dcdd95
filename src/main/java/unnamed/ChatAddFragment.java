package unnamed;
import com.android.volley.RequestQueue;

import app.callbacks2.QueueProvider;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

public final class ChatAddFragment extends BaseFragment {

    public ComponentRuntime binding;
    public RequestQueue analytics;
    public final ActivityResultLauncher contactPickerLauncher;
    public final ActivityResultLauncher permissionLauncher;

    public ChatAddFragment() {
        ResultContract dialerContract = new ResultContract(0);
        this.contactPickerLauncher = (ActivityResultLauncher) registerForActivityResult(dialerContract, new ContactPickerCallback(this, 0));
        ResultContract permLauncher = new ResultContract(2);
        this.permissionLauncher = (ActivityResultLauncher) registerForActivityResult(permLauncher, new ContactPickerCallback(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        inflater.getClass();
        View decorView = inflater.inflate(R.layout.fragment_chat_add_new, root, false);
        int i = R.id.chat_scroll;
        View findViewById = ViewBindings.findChildViewById(decorView, R.id.chat_scroll);
        if (((NestedScrollView) findViewById) != null) {
            i = R.id.confirm_button;
            Button confirmButton = (Button) ViewBindings.findChildViewById(decorView, R.id.confirm_button);
            if (confirmButton != null) {
                i = R.id.message_input;
                EditText editText = (EditText) ViewBindings.findChildViewById(decorView, R.id.message_input);
                if (editText != null) {
                    i = R.id.receiver_input;
                    EditText editText2 = (EditText) ViewBindings.findChildViewById(decorView, R.id.receiver_input);
                    if (editText2 != null) {
                        i = R.id.receiver_input_wrapper;
                        LinearLayoutCompat receiverWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(decorView, R.id.receiver_input_wrapper);
                        if (receiverWrapper != null) {
                            i = R.id.receiver_name;
                            TextView textView = (TextView) ViewBindings.findChildViewById(decorView, R.id.receiver_name);
                            if (textView != null) {
                                i = R.id.receiver_search_button;
                                AppCompatImageView searchButton = (AppCompatImageView) ViewBindings.findChildViewById(decorView, R.id.receiver_search_button);
                                if (searchButton != null) {
                                    LinearLayoutCompat root2;
                                    this.binding = new ComponentRuntime(root2 = (LinearLayoutCompat) decorView, confirmButton, editText, editText2, receiverWrapper, textView, searchButton, 7);
                                    root2.getClass();
                                    return root2;
                                }
                            }
                        }
                    }
                }
            }
        }
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(decorView.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Object x = getActivity();
        MainActivity mainActivity3 = x instanceof MainActivity ? (MainActivity) x : null;
        if (mainActivity3 != null) {
            mainActivity3.hideLoading();
        }
        RequestQueue requestQueue = this.analytics;
        if (requestQueue != null) {
            requestQueue.cancelAll("ChatAddFragment");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        Context context = requireActivity().getApplicationContext();
        context.getClass();
        this.analytics = QueueProvider.getInstance(context).getRequestQueue();
        Object x = getActivity();
        MainActivity mainActivity = x instanceof MainActivity ? (MainActivity) x : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        Object x2 = getActivity();
        MainActivity mainActivity2 = x2 instanceof MainActivity ? (MainActivity) x2 : null;
        if (mainActivity2 != null) {
            mainActivity2.selectTab("Account", isAdded());
        }
        Object x3 = getActivity();
        MainActivity mainActivity3 = x3 instanceof MainActivity ? (MainActivity) x3 : null;
        ToolbarController farmBar = mainActivity3 != null ? mainActivity3.getFarmBar() : null;
        if (farmBar != null) {
            farmBar.resetState();
        }
        if (farmBar != null) {
            farmBar.titleVisible = true;
        }
        if (farmBar != null) {
            farmBar.title.setText("Новый чат");
        }
        if (farmBar != null) {
            farmBar.filterVisible = true;
        }
        if (farmBar != null) {
            farmBar.sortVisible = true;
        }
        if (isAdded()) {
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && farmBar != null) {
                farmBar.filterVisible = false;
            }
            if (farmBar != null) {
                farmBar.filterBar.setOnClickListener(new PhoneSendClickListener(this, 2));
            }
        }
        if (farmBar != null) {
            farmBar.applyViewVisibility(getActivity(), this);
        }
        ComponentRuntime iVar = this.binding;
        iVar.getClass();
        ((AppCompatImageView) iVar.receiverSearchButton).setOnClickListener(new PhoneSendClickListener(this, 0));
        String mask = requireContext().getString(R.string.mask);
        mask.getClass();
        ComponentRuntime iVar2 = this.binding;
        iVar2.getClass();
        EditText receiverField = (EditText) iVar2.phoneInput;
        Context context2 = requireContext();
        ComponentRuntime iVar3 = this.binding;
        iVar3.getClass();
        TextView receiverNameField = (TextView) iVar3.receiverName;
        CardNumberWatcher maskedWatcher = new CardNumberWatcher(mask, receiverField, context2, receiverNameField);
        ComponentRuntime iVar4 = this.binding;
        iVar4.getClass();
        ((EditText) iVar4.phoneInput).addTextChangedListener(maskedWatcher);
        ComponentRuntime iVar5 = this.binding;
        iVar5.getClass();
        ((EditText) iVar5.phoneInput).setOnFocusChangeListener(maskedWatcher);
        ComponentRuntime iVar6 = this.binding;
        iVar6.getClass();
        ((Button) iVar6.confirmButton).setOnClickListener(new PhoneSendClickListener(this, 1));

        Context context3 = requireContext();
        EditText messageField = (EditText) this.binding.messageInput;
        InputFilterWrapper[] filters = new InputFilterWrapper[]{new InputFilterWrapper(new GroupFlag(), context3)};
        messageField.setFilters(filters);
    }

    public final void loadContacts() {
        try {
            this.contactPickerLauncher.launch(null);
        } catch (Exception contactCrash) {
            Log.i("ObnerixError", "Не удалось вызвать список контактов " + contactCrash.getMessage());
            Toast.makeText(requireContext(), "Не удалось вызвать список контактов", Toast.LENGTH_SHORT).show();
        }
    }

    public final void clearInputs() {
        ComponentRuntime iVar1 = this.binding;
        iVar1.getClass();
        ((EditText) iVar1.phoneInput).setText("");
        ComponentRuntime iVar2 = this.binding;
        iVar2.getClass();
        ((EditText) iVar2.messageInput).setText("");
        ComponentRuntime iVar3 = this.binding;
        iVar3.getClass();
        ((TextView) iVar3.receiverName).setText("");
        ComponentRuntime iVar4 = this.binding;
        iVar4.getClass();
        ((TextView) iVar4.receiverName).setVisibility(View.GONE);
    }
}
