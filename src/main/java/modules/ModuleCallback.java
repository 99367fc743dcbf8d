/*
 * Binder that resolves its task with a null result on any incoming transaction, whatever its code
 * or data.
 */
package modules;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The binder a remote service calls back on; its call completes the task.
 */
public class ModuleCallback extends Binder {
    private final TaskCompletionSource completionSource;

    public ModuleCallback(int kind, TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // setResult throws once the task is already complete, so a second incoming call fails
        // here.
        completionSource.setResult(null);
        return true;
    }
}
