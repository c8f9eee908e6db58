// Stand-in for the play-services connection tracker; EventWriter only holds it.
package connection;

public final class ConnectionTracker {
}
