/*
 * Binder callback for account calls; it passes kind 0 to ModuleCallback, which completes the given
 * task when the remote calls back.
 */
package accountservice;

import com.google.android.gms.tasks.TaskCompletionSource;

import modules.ModuleCallback;

public class AccountCallback extends ModuleCallback {
    public AccountCallback(TaskCompletionSource completionSource) {
        super(0, completionSource);
    }
}
