/*
 * Checks the two pipe resources: each ties its stream to the peer given to its constructor,
 * returns the same stream on every getResource call, leaves it unconnected when given null, and
 * throws CodeFlowError for the direction it does not serve.
 */
package ca.pelvenia.iostream.resource;

import ca.pelvenia.iostream.CodeFlowError;
import org.junit.Test;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

public class PipeResourceTest {

    @Test
    public void readEndReadsWhatIsWrittenOnGivenOutput() throws Exception {
        PipedOutputStream output = new PipedOutputStream();
        PipeInResource resource = new PipeInResource(output);
        PipedInputStream input = resource.getResource();
        assertSame(input, resource.getResource());
        output.write(new byte[] {1, 2, 3});
        // Closing marks the end of the pipe, so readAllBytes returns the three bytes rather than
        // waiting for more from a writer in this same thread.
        output.close();
        assertArrayEquals(new byte[] {1, 2, 3}, input.readAllBytes());
        // Passes only if a null peer leaves the stream unconnected, since connect throws
        // IOException when a peer is already attached.
        new PipeInResource(null).getResource().connect(new PipedOutputStream());
    }

    @Test
    public void writeEndWritesToGivenInput() throws Exception {
        PipedInputStream input = new PipedInputStream();
        PipeOutResource resource = new PipeOutResource(input);
        PipedOutputStream output = resource.getResource();
        assertSame(output, resource.getResource());
        output.write(new byte[] {4, 5});
        output.close();
        assertArrayEquals(new byte[] {4, 5}, input.readAllBytes());
        // Same null-peer rule for the write end: connecting must not find an existing reader.
        new PipeOutResource(null).getResource().connect(new PipedInputStream());
    }

    @Test
    public void eachEndRefusesTheOtherDirection() {
        PipeInResource in = new PipeInResource(null);
        PipeOutResource out = new PipeOutResource(null);
        // The expected text is "class ", the fully qualified name, then the refusal sentence,
        // matched exactly.
        String noOutput = "class " + PipeInResource.class.getName()
                + " does not provide output facilities.";
        String noInput = "class " + PipeOutResource.class.getName()
                + " does not provide input facilities.";
        assertEquals(noOutput, assertThrows(CodeFlowError.class, in::getOutputStream).getMessage());
        assertEquals(noOutput, assertThrows(CodeFlowError.class, in::getReader).getMessage());
        assertEquals(noInput, assertThrows(CodeFlowError.class, out::getInputStream).getMessage());
        assertEquals(noInput, assertThrows(CodeFlowError.class, out::getReader).getMessage());
    }

}
