// Shim over kotlin-stdlib's Function1: e = invoke.
package W1;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object e(Object obj);

    @Override
    default Object invoke(Object obj) {
        return e(obj);
    }
}
