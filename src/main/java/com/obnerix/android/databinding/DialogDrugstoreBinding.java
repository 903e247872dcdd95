package com.obnerix.android.databinding;

import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the pharmacy choice dialog's layout (DrugstoreDialogFragment builds it by hand). */
public final class DialogDrugstoreBinding {
    public final ConstraintLayout root;
    public final EditText addressInput;
    public final RecyclerView drugstoreRecycler;
    /** The same list, under the name that the drugstore reply (ProductListResponseHandler) reads. */
    public final RecyclerView recyclerView;
    public final CardView listCard;
    public final AppCompatImageView arrowIcon;
    public final AppCompatImageView closeIcon;
    public final Button confirmButton;
    public final Button changeButton;
    public final AppCompatImageView backIcon;
    public final CardView filterCard;

    public DialogDrugstoreBinding(ConstraintLayout root, EditText addressInput, RecyclerView drugstoreRecycler,
            CardView listCard, AppCompatImageView arrowIcon, AppCompatImageView closeIcon, Button confirmButton,
            Button changeButton, AppCompatImageView backIcon, CardView filterCard) {
        this.root = root;
        this.addressInput = addressInput;
        this.drugstoreRecycler = drugstoreRecycler;
        this.recyclerView = drugstoreRecycler;
        this.listCard = listCard;
        this.arrowIcon = arrowIcon;
        this.closeIcon = closeIcon;
        this.confirmButton = confirmButton;
        this.changeButton = changeButton;
        this.backIcon = backIcon;
        this.filterCard = filterCard;
    }
}
