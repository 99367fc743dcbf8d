/*
 * Empty type with no fields or methods.
 */
package event;

public class TransportEvent {
}
