// Stand-in for the play-services client version constant.
package versions;

public final class ClientVersion {

    public static final int CODE = 12451000;
}
