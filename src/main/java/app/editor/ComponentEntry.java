package app.editor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A plain StringRequest with no added behaviour. The error listener is passed through unchanged.
 */
public final class ComponentEntry extends StringRequest {
    public ComponentEntry(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
