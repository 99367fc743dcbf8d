// Stands in for AndroidX's profile install receiver: it keeps the last result code.
package androidx.profileinstaller;

/**
 * Unlike AndroidX's receiver, this stub is no BroadcastReceiver; setResultCode only stores the
 * code.
 */
public class ProfileInstallReceiver {
    public int resultCode;

    public void setResultCode(int code) {
        resultCode = code;
    }
}
