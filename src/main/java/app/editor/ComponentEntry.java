package app.editor;

import listeners.ResponseListener;
import network.TextRequest;

/**
 * A plain TextRequest with no added behaviour. The factory is passed through unchanged.
 */
public final class ComponentEntry extends TextRequest {
    public ComponentEntry(String str, ResponseListener listener, FirebaseComponentFactory firebaseComponentFactory) {
        super(str, listener, firebaseComponentFactory);
    }
}
