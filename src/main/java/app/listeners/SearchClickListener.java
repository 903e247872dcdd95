/*
 * Click handler for the main activity's search. Mode 0 launches speech recognition, and its result
 * returns to the activity under SPEECH_REQUEST_CODE. Every other mode reveals the search layout
 * and moves input focus to the search field.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;

import com.obnerix.android.MainActivity;

import java.util.Locale;

public final class SearchClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final int mode;// 0: voice search, other values: focus the search field
    public SearchClickListener(final MainActivity activity, final int mode){
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode){
            case 0:
                final MainActivity activity = this.activity;
                // The intent asks for free-form recognition in the device's default locale, with a
                // Russian prompt asking what the user wants to find. If no installed app handles
                // the action, ActivityNotFoundException is swallowed and the click does nothing.
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
                intent.putExtra("android.speech.extra.PROMPT", "Что вы хотите найти?");
                try {
                    activity.startActivityForResult(intent, activity.SPEECH_REQUEST_CODE);
                } catch (ActivityNotFoundException ignored) {}
                return;
        }
        // The view is made focusable and its layout visible, with 0 being View.VISIBLE, before
        // requestFocus, because a hidden or non-focusable view cannot take focus.
        final MainActivity activity = this.activity;
        ((SearchView)activity.getBinding().searchView).setFocusable(true);
        activity.getBinding().searchLayout.setVisibility(0);
        ((SearchView)activity.getBinding().searchView).requestFocus();
    }
}
