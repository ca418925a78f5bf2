/*
 * Lets a component inject the members of a given NOSApplication instance.
 */
package nl.alvelia.teletekst;

public interface NOSApplication_GeneratedInjector {
  void injectNOSApplication(NOSApplication nosApplication);
}
