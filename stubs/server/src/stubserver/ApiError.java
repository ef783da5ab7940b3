package stubserver;

/** A refused call: its error type, message and errcode go into the envelope. */
public class ApiError extends RuntimeException {

    public final String type;
    public final int errcode;

    public ApiError(String type, String msg, int errcode) {
        super(msg);
        this.type = type;
        this.errcode = errcode;
    }

    public ApiError(String msg) {
        this("error", msg, 1);
    }
}
