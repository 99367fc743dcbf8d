// Stands in for AndroidX's minified fingerprint dialog: its help text and the stored help message.
package androidx.biometric;

public class r_2 {
    // Help messages are shown only while the dialog is visible.
    public boolean visible;
    public CharSequence helpText;
    public final MessageHolder i0 = new MessageHolder();

    public boolean R() {
        return visible;
    }

    public void W(CharSequence message) {
        helpText = message;
    }

    public static class MessageHolder {
        public Object value;

        public void d(Object value) {
            this.value = value;
        }
    }
}
