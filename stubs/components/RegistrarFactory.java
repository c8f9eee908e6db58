package components;

// Stand-in for the factory type Firebase registrars list their components under.
public interface RegistrarFactory extends InstanceFactory {
}
