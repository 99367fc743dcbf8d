/*
 * Client wrapper that stores an AccountService as its ServiceClient service object.
 */
package accountservice;

import clients.ServiceClient;

public class AccountClient extends ServiceClient {
    public AccountClient(AccountService service) {
        super(service);
    }
}
