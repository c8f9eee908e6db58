// Stand-in for the string response listener that network.TextRequest hands the body to.
package listeners;

public interface ResponseListener {
    void onResponse(String response);
}
