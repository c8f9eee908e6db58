// Stand-in for the consent status decoder: one status per code character.
package analytics;

public final class ConsentCodes {

    public static ConsentStatus fromCode(char code) {
        for (ConsentStatus status : ConsentStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return ConsentStatus.UNINITIALIZED;
    }
}
