// Stand-in for the callbacks a broker answers a service request on: the client and its connection generation.
package app.ui.wrapper;

public final class ServiceCallbacks {

    public final ServiceClient client;
    public final int generation;

    public ServiceCallbacks(ServiceClient client, int generation) {
        this.client = client;
        this.generation = generation;
    }
}
