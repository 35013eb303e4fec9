package ca.pelvenia.iostream.resource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

/**
 * A resource giving access to a stream of type {@code T}. Subclasses provide the facilities they
 * support and refuse the others.
 */
public abstract class Resource<T> {

    /**
     * Protected: code outside this package, other than subclasses, reaches only getResource.
     */
    protected abstract InputStream getInputStream() throws IOException;

    protected abstract OutputStream getOutputStream() throws IOException;

    protected abstract Reader getReader() throws IOException;

    public abstract T getResource() throws IOException;

}
