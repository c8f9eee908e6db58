// Stand-in for Firebase's user-agent publisher factory: an InstanceFactory that makes a UserAgentBuilder.
package platform;

import components.InstanceFactory;

public interface PublisherFactory extends InstanceFactory {
}
