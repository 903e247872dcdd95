package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Untyped slots shared by an event builder, a shape builder and a view holder;
 * a slot's name does not describe every one of these uses.
 */
public final class LogEventBuilder {
    /**
     * Slots are Object so one instance can hold views, shape parts or event properties. Read each
     * slot back with the type its constructor or setter stored, or the casts throw
     * ClassCastException.
     */
    public Object transportName;
    public Object eventCode;
    public Object productId;
    public Object pseudonymousId;
    public Object encodedPayload;
    public Object eventMillis;
    public Object uptimeMillis;
    public Object autoMetadata;
    public Object payloadBytesA;
    public Object payloadBytesB;
    public Object sourceName;
    public Object experimentIds;


    public LogEventBuilder(ViewGroup root, View videoLayout, View loadingLayout, TextView jsIntegrationStatus, ViewGroup debugControls, View debugRemoveButton, View debugHelpButton,
            View noAudioButton, View qualityButton, View roundLayoutReloadButton, TextView speedButton, ViewGroup pagerLayout) {
        this.transportName = root;
        this.eventCode = videoLayout;
        this.productId = loadingLayout;
        this.pseudonymousId = jsIntegrationStatus;
        this.encodedPayload = debugControls;
        this.eventMillis = debugRemoveButton;
        this.uptimeMillis = debugHelpButton;
        this.autoMetadata = noAudioButton;
        this.payloadBytesA = qualityButton;
        this.payloadBytesB = roundLayoutReloadButton;
        this.sourceName = speedButton;
        this.experimentIds = pagerLayout;
    }

    /**
     * Leaves every slot null, so build reports all five required properties missing until they are
     * set.
     */
    public LogEventBuilder(int i) {}

    /**
     * The chat screen's binding (ChatViewFragment), its views given in the order of their ids: each
     * goes to the slot that the chat's code reads it from (the input, its wrapper, the date, the
     * list, the selection overlay, the send, attach and upload-cancel buttons, the upload panel).
     */
    public static LogEventBuilder chatView(ViewGroup root, View addFileButton, TextView chatDate, TextView chatInput,
            ViewGroup chatInputWrapper, View chatList, View chatOverlay, View sendButton, View uploadCancel,
            View uploadFileIcon, TextView uploadFileInfo, ViewGroup uploadWrapper) {
        LogEventBuilder binding = new LogEventBuilder(0);
        binding.transportName = root;
        binding.eventCode = chatInput;
        binding.productId = chatInputWrapper;
        binding.pseudonymousId = addFileButton;
        binding.encodedPayload = chatList;
        binding.eventMillis = chatOverlay;
        binding.uptimeMillis = sendButton;
        binding.autoMetadata = uploadCancel;
        binding.payloadBytesA = uploadFileIcon;
        binding.payloadBytesB = uploadFileInfo;
        binding.sourceName = chatDate;
        binding.experimentIds = uploadWrapper;
        return binding;
    }


}
