/*
 * Holds a read timeout and a DataEncoder whose JsonConfig knows how to write a LogBatch.
 */
package backend;

import encoders.DataEncoder;

import json.JsonConfig;

import protocol.LogBatch;

/**
 * Uploads log batches; its encoder writes a batch as {"logRequest": [...]}.
 */
public class CctBackend {
    public final int readTimeout;
    public final DataEncoder encoder;

    public CctBackend(int readTimeout) {
        this.readTimeout = readTimeout;
        JsonConfig config = new JsonConfig();
        // The object encoder writes only the logRequest field; JsonEncoderContext.add opens and
        // closes the enclosing JSON object around it.
        config.objectEncoders.put(LogBatch.class, (batch, context) -> context.add("logRequest", ((LogBatch) batch).logRequests));
        this.encoder = new DataEncoder(config);
    }
}
