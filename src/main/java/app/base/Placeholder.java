/*
 * Defines an empty public class whose only member is Java's implicit no-argument constructor.
 */
package app.base;

public class Placeholder {

}
