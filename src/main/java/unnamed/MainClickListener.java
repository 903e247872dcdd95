/*
 * Handles a click in one of two ways, fixed at construction by kind. Kind 0 starts speech
 * recognition through the activity's result launcher, using a free-form language model, the
 * default locale and a Russian prompt. Every other kind opens the search bar by hiding its label,
 * showing its container and focusing its input.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.obnerix.android.MainActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; any other value, negative ones included, takes the search-bar branch.
     */
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                String currentSection = MainActivity.currentSection;
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
                intent.putExtra("android.speech.extra.PROMPT", "Что вы хотите найти?");
                try {
                    // If locationLauncher was never set, the Kotlin uninitialized-property
                    // exception is thrown under the name speechInputLauncher, and the catch below
                    // does not handle it.
                    ActivityResultLauncher launcher = mainActivity.locationLauncher;
                    if (launcher != null) {
                        launcher.launch(intent);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("speechInputLauncher");
                        throw null;
                    }
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app handles the recognition action; the failure is
                    // only logged and the click has no visible effect.
                    Log.i("AppError", "Ошибка запуска голосового ввода - " + e);
                    return;
                }
            default:
                String currentSection2 = MainActivity.currentSection;
                // Focusable is set before requestFocus below because a view that is not focusable
                // cannot take focus.
                mainActivity.getBinding().searchLayout.searchInput.setFocusable(true);
                mainActivity.getBinding().searchLayout.searchLabel.setVisibility(View.GONE);
                mainActivity.getBinding().searchLayout.searchContainer.setVisibility(View.VISIBLE);
                mainActivity.getBinding().searchLayout.searchInput.requestFocus();
                return;
        }
    }
}
