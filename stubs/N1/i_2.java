// Stand-in for kotlin.Unit under its shortened name: the one value a block returns.
package N1;

public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
