/*
 * Exposes the read end of a byte pipe as a resource: the stream is built on first request and,
 * when an output stream was supplied, connected to it, while the writing and character-reading
 * accessors are refused with a CodeFlowError.
 */
package ca.pelvenia.iostream.resource;

import ca.pelvenia.iostream.CodeFlowError;

import java.beans.ConstructorProperties;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.Reader;

public class PipeInResource
        extends Resource<PipedInputStream> {

    private static final String NO_OUTPUT = "%s does not provide output facilities.";

    final PipedOutputStream output;
    PipedInputStream input;

    @Override
    protected OutputStream getOutputStream() throws IOException {
        throw new CodeFlowError(NO_OUTPUT, PipeInResource.class);
    }

    @Override
    protected Reader getReader() throws IOException {
        throw new CodeFlowError(NO_OUTPUT, PipeInResource.class);
    }

    @Override
    protected PipedInputStream getInputStream() throws IOException {
        if (input == null) {
            // Created once and cached, so getResource and getInputStream return the same instance
            // on later calls; without a peer the stream starts unconnected.
            input = (output == null ? new PipedInputStream() : new PipedInputStream(output));
        }
        return input;
    }

    @Override
    public PipedInputStream getResource() throws IOException {
        return getInputStream();
    }

    @ConstructorProperties("output")
    public PipeInResource(PipedOutputStream output) {
        this.output = output;
    }

}
