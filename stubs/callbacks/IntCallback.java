// Stand-in for the int callback that network.TextRequest reports a failure's HTTP status (or -1) to.
package callbacks;

public interface IntCallback {
    void onValue(int i);
}
