// Stand-in for Firebase's Qualified: the type a component is looked up by.
package components;

/**
 * No qualifier annotation or equals, unlike Firebase's Qualified.
 */
public final class QualifiedKey<T> {
    public final Class<T> type;

    private QualifiedKey(Class<T> type) {
        this.type = type;
    }

    public static <T> QualifiedKey<T> of(Class<T> type) {
        return new QualifiedKey<>(type);
    }
}
