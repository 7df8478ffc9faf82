package app.services;

/**
 * A background service the app hands to its components, such as analytics or logging.
 */
public interface Service {
}
