// Stands in for the minified holder of an upload request: b the URL, c the batch, d the API key or null.
package androidx.biometric;

import java.net.URL;

import protocol.LogBatch;

public class f_2 {
    public final URL b;
    public final LogBatch c;
    public final String d;

    public f_2(URL url, LogBatch batch, String apiKey) {
        this.b = url;
        this.c = batch;
        this.d = apiKey;
    }
}
