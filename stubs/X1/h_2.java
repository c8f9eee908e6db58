// Shim over kotlin-stdlib's lambda base (kotlin.jvm.internal.Lambda) with its arity.
package X1;

public abstract class h_2 extends kotlin.jvm.internal.Lambda<Object> {
    public h_2(int arity) {
        super(arity);
    }
}
