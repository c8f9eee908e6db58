package app.editor;

import callbacks.IntCallback;
import listeners.ResponseListener;
import network.TextRequest;

/**
 * A plain TextRequest with no added behaviour. The error callback is passed through unchanged.
 */
public final class ComponentEntry extends TextRequest {
    public ComponentEntry(String str, ResponseListener listener, IntCallback errorCallback) {
        super(str, listener, errorCallback);
    }
}
