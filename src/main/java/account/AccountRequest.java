/*
 * Immutable holder for the account string that Parcels writes into an account service request.
 */
package account;

public class AccountRequest {
    public final String account;

    public AccountRequest(String account) {
        this.account = account;
    }
}
