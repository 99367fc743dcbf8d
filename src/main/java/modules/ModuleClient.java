/*
 * Client wrapper that stores a ModuleService as its ServiceClient service object.
 */
package modules;

import clients.ServiceClient;

public class ModuleClient extends ServiceClient {
    public ModuleClient(ModuleService service) {
        super(service);
    }
}
