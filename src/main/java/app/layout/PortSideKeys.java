package app.layout;

/**
 * Another name of {@link PortConstraintKeys}.
 */
public class PortSideKeys extends PortConstraintKeys {
}
