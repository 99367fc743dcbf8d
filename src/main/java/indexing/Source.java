/*
 * Interface that supplies an object, logs a compressed profile, and takes install results as a
 * code plus data.
 */
package indexing;

public interface Source {
    Object get();

    void logCompressedProfile();

    void onInstallResult(int code, Object data);
}
