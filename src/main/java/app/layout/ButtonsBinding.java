package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnerix.android.R;

/**
 * View binding that the shrinker merged from several layouts: the two-button tab bar (list / map),
 * three-view rows (switch, sphere, image with title, info child) and four-view screens (sort
 * dialog, error feedback). A name is a field that holds the view given at its position.
 */
public final class ButtonsBinding {
    public View root;
    // two-button bar
    public View firstButton, secondButton, confirmButton, cancelButton;
    // three-view rows
    public View first, second, sphereLabel, sphereWrapper, toggle;
    // four-view screens
    public View closeIcon, applyCard, sortList, messageField, recyclerView, returnButton;

    public ButtonsBinding() {
    }

    public ButtonsBinding(View root, View second, View third) {
        this.root = root;
        this.first = this.sphereLabel = this.toggle = second;
        this.second = this.sphereWrapper = third;
    }

    public ButtonsBinding(View root, View second, View third, View fourth) {
        this.root = root;
        this.closeIcon = this.messageField = second;
        this.applyCard = this.recyclerView = third;
        this.sortList = this.returnButton = fourth;
    }

    /** The two-button tab bar. */
    public static ButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.productwidgets_two_buttons, parent, false);
        ButtonsBinding binding = new ButtonsBinding();
        binding.root = root;
        binding.firstButton = binding.confirmButton = root.findViewById(R.id.productwidgets_first_button);
        binding.secondButton = binding.cancelButton = root.findViewById(R.id.productwidgets_second_button);
        return binding;
    }
}
