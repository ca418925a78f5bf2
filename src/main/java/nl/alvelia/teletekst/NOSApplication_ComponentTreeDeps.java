/*
 * Empty final class; it declares no members and cannot be subclassed.
 */
package nl.alvelia.teletekst;

public final class NOSApplication_ComponentTreeDeps {
}
