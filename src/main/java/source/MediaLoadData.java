/*
 * Empty class, delivered to analytics listeners as media load data.
 */
package source;

public class MediaLoadData {
}
