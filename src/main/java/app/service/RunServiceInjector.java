package app.service;

/**
 * Service injector marker that the service component implements (ServiceComponentImpl). Declares
 * nothing.
 */
public interface RunServiceInjector {
}
