/*
 * Holds the SampleConsumer outputs passed at construction, keeping the varargs array itself.
 */
package tracks;

import util.SampleConsumer;

public class CaptionReader {
    public final SampleConsumer[] outputs;

    public CaptionReader(SampleConsumer... outputs) {
        this.outputs = outputs;
    }
}
