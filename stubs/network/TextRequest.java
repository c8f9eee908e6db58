// Shim over the real Volley StringRequest (GET): the body goes to a ResponseListener, a failure's HTTP status (or -1) to an IntCallback.
package network;

import com.android.volley.toolbox.StringRequest;

import callbacks.IntCallback;
import listeners.ResponseListener;

public class TextRequest extends StringRequest {
    public TextRequest(String url, ResponseListener listener, IntCallback errorCallback) {
        super(Method.GET, url, listener::onResponse,
                error -> errorCallback.onValue(error.networkResponse == null ? -1 : error.networkResponse.statusCode));
    }
}
