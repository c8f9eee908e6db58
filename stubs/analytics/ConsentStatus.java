// Stand-in for the consent status enum, each with its stored code.
package analytics;

public enum ConsentStatus {
    UNINITIALIZED('-'), POLICY('p'), DENIED('0'), GRANTED('1');

    final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
