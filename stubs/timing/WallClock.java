// Stand-in for the measurement clock; its callers read System time themselves.
package timing;

public final class WallClock {
}
