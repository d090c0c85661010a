package unnamed;

public final class WrappedMessageException extends ThrowableBase {
    public final String message;

    public WrappedMessageException(String message, String details) {
        this(message.concat((details == null || Strings.isBlank(details)) ? "" : "\n".concat(details)));
    }

    public WrappedMessageException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
