/*
 * A single-method interface, so a lambda can implement it.
 */
package app.registry;

/** Gives the "name/version ..." string of the registered libraries. */
public interface UserAgent {
    String getUserAgent();
}
