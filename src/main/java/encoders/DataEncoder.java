/*
 * Holds the JsonConfig whose encoder maps and options shape JSON output.
 */
package encoders;

import json.JsonConfig;

public class DataEncoder {
    public final JsonConfig config;

    public DataEncoder(JsonConfig config) {
        this.config = config;
    }
}
