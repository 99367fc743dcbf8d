/*
 * ServiceClient subclass whose only behavior is passing its TelemetryService to the parent
 * constructor.
 */
package telemetry;

import clients.ServiceClient;

public class TelemetryClient extends ServiceClient {
    public TelemetryClient(TelemetryService service) {
        super(service);
    }
}
