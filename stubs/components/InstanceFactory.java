// Stand-in for Firebase's ComponentFactory: makes an instance from what the container holds.
package components;

import text.watch.ComponentLookup;

public interface InstanceFactory {
    Object create(ComponentLookup container);
}
