import ca.pelvenia.iostream.resource.PipeInResource;
import ca.pelvenia.iostream.resource.PipeOutResource;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Sends its arguments through a pipe built from the two resources and prints what was received.
 */
public class PipeExample {

    public static void main(String[] args) throws Exception {
        PipeOutResource writeEnd = new PipeOutResource(null);
        PipeInResource readEnd = new PipeInResource(writeEnd.getResource());
        PipedInputStream input = readEnd.getResource();
        PipedOutputStream output = writeEnd.getResource();
        // One thread uses both ends, so text beyond the pipe's buffer blocks forever.
        output.write(String.join(" ", args).getBytes(StandardCharsets.UTF_8));
        // Without closing, readAllBytes waits for an end of stream.
        output.close();
        System.out.println(new String(input.readAllBytes(), StandardCharsets.UTF_8));
    }

}
