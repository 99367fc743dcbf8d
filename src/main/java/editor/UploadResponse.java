/*
 * Immutable result holding a status code, a redirect URL, and a wait in milliseconds before the
 * next request.
 */
package editor;

import java.net.URL;

public class UploadResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestWaitMillis;

    public UploadResponse(int code, URL redirectUrl, long nextRequestWaitMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
