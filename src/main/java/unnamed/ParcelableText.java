/*
 * Holds a text string and acts both as a CharSequence over it and as a binder call that sends it
 * to a remote service. accept writes a callback for the task completion source, the text and two
 * further string slots into a parcel, then transacts that parcel with code 11.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelableText implements BinderCall, t63 {
    /**
     * 0 from the no-argument constructor, where text starts as null; 1 when text is given.
     */
    public final int mode;
    public String text;

    public ParcelableText() {
        this.mode = 0;
    }

    public ParcelableText(final String text) {
        this.mode = 1;
        this.text = text;
    }

    @Override
    public final char charAt(final int n) {
        return text.charAt(n);
    }

    @Override
    public void accept(final Object o, final Object o2) {
        final ow3 taskCompletionSource = (ow3) o2;
        final ApiRequester apiRequester = (PhenotypeServiceClient) o;
        final int n = ClientState.INITIAL_STATE;
        final TaskCallbackStub callback = new TaskCallbackStub(taskCompletionSource);
        final BinderSession binderSession = (PhenotypeServiceProxy) apiRequester.getService();
        final String text = this.text;
        final Parcel parcel = binderSession.obtainParcel();
        ParcelHelpers.writeInterface(parcel, callback);
        parcel.writeString(text);
        parcel.writeString("");
        parcel.writeString((String) null);
        binderSession.transact(parcel, 11);
    }

    @Override
    public int a(final int n) {
        return -1;
    }

    @Override
    public boolean b(final int n) {
        return false;
    }

    @Override
    public final int length() {
        return text.length();
    }

    @Override
    public final CharSequence subSequence(final int n, final int n2) {
        return text.subSequence(n, n2);
    }

    @Override
    public final String toString() {
        // Mode 0 returns text itself, or null if it was never set; mode 1 falls back to Object's
        // default toString.
        switch (mode) {
            default:
                return super.toString();
            case 0:
                return text;
        }
    }
}
