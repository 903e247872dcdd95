/*
 * Holds one block of display text with a title, a hint and two button captions. All four fields
 * are final and have only getters, so an item cannot change once built. Every field may be null,
 * because no constructor checks its arguments.
 */
package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class CardDescriptionItem {
    private final String title;
    private final String hint;
    private final String button;
    private final String buttonVirtual;

    public CardDescriptionItem() {
        // Mask 15 is binary 1111, so each of the four arguments falls back to null.
        this(null,null,null,null,15,null);
    }

    public final String getButton() {
        return this.button;
    }

    public final String getButtonVirtual() {
        return this.buttonVirtual;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * No argument is checked, so any mix of nulls is stored as given.
     */
    public CardDescriptionItem(String title, String hint, String button, String buttonVirtual) {
        this.title = title;
        this.hint = hint;
        this.button = button;
        this.buttonVirtual = buttonVirtual;
    }

    /** title and hint only; button and buttonVirtual stay null. */
    public CardDescriptionItem(String title, String hint) {
        this(title, hint, null, null);
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default.
    public CardDescriptionItem(String title, String hint, String button, String buttonVirtual, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : hint, (mask & 4) != 0 ? null : button, (mask & 8) != 0 ? null : buttonVirtual);
    }
}
