/*
 * Base serialization exception whose getMessage returns the detail string given to the
 * constructor.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public abstract class DetailedException extends SerializationException  {
    public final String detail;

    // constructor (String)
    public DetailedException(String detail) {
        super(detail); // call super(message)
        // Kept in its own field so the final getMessage override can return it directly.
        this.detail = detail;
    }

    // getMessage()
    @Override public final String getMessage() {
        return this.detail;
    }
}
