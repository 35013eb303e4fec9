package ca.pelvenia.iostream;

/**
 * Thrown when code takes a path it must never take. The message is the format filled in with its
 * arguments.
 */
public class CodeFlowError
        extends Error {

    /**
     * Arguments that do not match the format raise IllegalFormatException before the error exists.
     */
    public CodeFlowError(String format, Object... args) {
        super(String.format(format, args));
    }

}
