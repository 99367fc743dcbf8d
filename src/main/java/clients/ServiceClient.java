/*
 * Base for AccountClient and ModuleClient, which store their service here and get it back as an
 * untyped Object.
 */
package clients;

/**
 * A client bound to a remote service.
 */
public class ServiceClient {
    private final Object service;

    public ServiceClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
