/*
 * Holds the views of the receipt registration form as the caller passes them in. These are a scan
 * tab and a manual tab, each with an active and an inactive marker view, an upload row for each
 * way of entry, four manual input fields, the submit button and the contacts footer. The
 * constructor does no lookup or checking, so a null argument stays null in its field.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of check_fragment_registration (the receipt registration form of CheckRegistrationFragment). */
public final class CheckRegistrationBinding {
    public final LinearLayoutCompat root;
    /**
     * autoUploadButton and manualUploadButton are LinearLayoutCompat rows, not Buttons;
     * submitButton is the only Button here.
     */
    public final LinearLayoutCompat autoUploadButton;
    public final EditText manualFd;
    public final EditText manualFn;
    public final EditText manualFp;
    public final EditText manualSum;
    public final TextView manualTab;
    /**
     * Each tab has two separate marker views, one for the active look and one for the inactive
     * look, so the look of a tab is set through both views of its pair.
     */
    public final View manualTabActive;
    public final View manualTabInactive;
    public final LinearLayoutCompat manualUploadButton;
    public final LinearLayoutCompat manualWrapper;
    public final TextView scanTab;
    public final View scanTabActive;
    public final View scanTabInactive;
    public final Button submitButton;
    /**
     * footer is the nested CheckFooterBinding, while footerWrapper is a separate
     * LinearLayoutCompat field.
     */
    public final CheckFooterBinding footer;
    public final LinearLayoutCompat footerWrapper;

    public CheckRegistrationBinding(LinearLayoutCompat root, LinearLayoutCompat autoUploadButton, EditText manualFd,
            EditText manualFn, EditText manualFp, EditText manualSum, TextView manualTab, View manualTabActive,
            View manualTabInactive, LinearLayoutCompat manualUploadButton, LinearLayoutCompat manualWrapper,
            TextView scanTab, View scanTabActive, View scanTabInactive, Button submitButton, CheckFooterBinding footer,
            LinearLayoutCompat footerWrapper) {
        this.root = root;
        this.autoUploadButton = autoUploadButton;
        this.manualFd = manualFd;
        this.manualFn = manualFn;
        this.manualFp = manualFp;
        this.manualSum = manualSum;
        this.manualTab = manualTab;
        this.manualTabActive = manualTabActive;
        this.manualTabInactive = manualTabInactive;
        this.manualUploadButton = manualUploadButton;
        this.manualWrapper = manualWrapper;
        this.scanTab = scanTab;
        this.scanTabActive = scanTabActive;
        this.scanTabInactive = scanTabInactive;
        this.submitButton = submitButton;
        this.footer = footer;
        this.footerWrapper = footerWrapper;
    }
}
