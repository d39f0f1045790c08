/*
 * Unchecked exception with only the default constructor, so it carries no message.
 */
package app.reflect;

public class ReflectException extends RuntimeException {
}
