/*
 * Groups four CardDescriptionItem texts under the keys unlink, pending, add and remove. Unlike its
 * sibling classes, this one insists that every slot is non-null. The constructor and each setter
 * reject null, so a caller that reads any getter after successful construction gets a real item.
 * No no-argument constructor exists, so an instance can only be built with all four items at hand.
 */
package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class CardDescription {
    private CardDescriptionItem unlinkCardDescription;
    private CardDescriptionItem pendingCardDescription;
    private CardDescriptionItem addCardDescription;
    private CardDescriptionItem removeCardDescription;

    /**
     * Each check throws at once if its argument is null, naming that parameter. No field is
     * assigned until all four checks pass, so a failed call never leaves a half-filled object.
     */
    public CardDescription(CardDescriptionItem unlinkCardDescription, CardDescriptionItem pendingCardDescription, CardDescriptionItem addCardDescription, CardDescriptionItem removeCardDescription) {
        Intrinsics.checkNotNullParameter(unlinkCardDescription, "unlinkCardDescription");
        Intrinsics.checkNotNullParameter(pendingCardDescription, "pendingCardDescription");
        Intrinsics.checkNotNullParameter(addCardDescription, "addCardDescription");
        Intrinsics.checkNotNullParameter(removeCardDescription, "removeCardDescription");
        this.unlinkCardDescription = unlinkCardDescription;
        this.pendingCardDescription = pendingCardDescription;
        this.addCardDescription = addCardDescription;
        this.removeCardDescription = removeCardDescription;
    }

    public final CardDescriptionItem getAddCardDescription() {
        return this.addCardDescription;
    }

    public final CardDescriptionItem getPendingCardDescription() {
        return this.pendingCardDescription;
    }

    public final CardDescriptionItem getRemoveCardDescription() {
        return this.removeCardDescription;
    }

    public final CardDescriptionItem getUnlinkCardDescription() {
        return this.unlinkCardDescription;
    }

    /**
     * The "<set-?>" label is the parameter name reported in the failure message when null is
     * passed. The same rule applies to the three setters below, keeping the non-null invariant
     * from the constructor.
     */
    public final void setAddCardDescription(CardDescriptionItem addCardDescription) {
        Intrinsics.checkNotNullParameter(addCardDescription, "<set-?>");
        this.addCardDescription = addCardDescription;
    }

    public final void setPendingCardDescription(CardDescriptionItem pendingCardDescription) {
        Intrinsics.checkNotNullParameter(pendingCardDescription, "<set-?>");
        this.pendingCardDescription = pendingCardDescription;
    }

    public final void setRemoveCardDescription(CardDescriptionItem removeCardDescription) {
        Intrinsics.checkNotNullParameter(removeCardDescription, "<set-?>");
        this.removeCardDescription = removeCardDescription;
    }

    public final void setUnlinkCardDescription(CardDescriptionItem unlinkCardDescription) {
        Intrinsics.checkNotNullParameter(unlinkCardDescription, "<set-?>");
        this.unlinkCardDescription = unlinkCardDescription;
    }
}
