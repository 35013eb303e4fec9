/*
 * Exposes the write end of a byte pipe as a resource: the stream is built on first request and
 * connected to the supplied input stream when one exists, while both reading accessors are refused
 * with a CodeFlowError.
 */
package ca.pelvenia.iostream.resource;

import ca.pelvenia.iostream.CodeFlowError;

import java.beans.ConstructorProperties;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.Reader;

public class PipeOutResource
        extends Resource<PipedOutputStream> {

    private static final String NO_INPUT = "%s does not provide input facilities.";

    final PipedInputStream input;
    PipedOutputStream output;

    @Override
    protected InputStream getInputStream() throws IOException {
        throw new CodeFlowError(NO_INPUT, PipeOutResource.class);
    }

    @Override
    protected Reader getReader() throws IOException {
        throw new CodeFlowError(NO_INPUT, PipeOutResource.class);
    }

    @Override
    protected PipedOutputStream getOutputStream() throws IOException {
        if (output == null) {
            // Created once and cached; a peer already connected elsewhere makes the
            // PipedOutputStream constructor throw IOException, which then propagates out of
            // getResource.
            output = (input == null ? new PipedOutputStream() : new PipedOutputStream(input));
        }
        return output;
    }

    @Override
    public PipedOutputStream getResource() throws IOException {
        return getOutputStream();
    }

    @ConstructorProperties("input")
    public PipeOutResource(PipedInputStream input) {
        this.input = input;
    }

}
