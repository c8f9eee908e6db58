package components;

import text.watch.ComponentLookup;

// Stand-in for Firebase's ComponentFactory: makes an instance from what the container holds.
public interface InstanceFactory {
    Object create(ComponentLookup container);
}
