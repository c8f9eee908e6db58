package platform;

import components.InstanceFactory;

// Stand-in for Firebase's user-agent publisher factory: an InstanceFactory that makes a UserAgentBuilder.
public interface PublisherFactory extends InstanceFactory {
}
