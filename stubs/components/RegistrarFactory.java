// Stand-in for the factory type Firebase registrars list their components under.
package components;

public interface RegistrarFactory extends InstanceFactory {
}
