package callback;

/**
 * Keys and values put into the result bundle of an authorization call.
 */
public final class ResultType {
    private ResultType() {
    }

    public enum ResultKey {
        FUTURE("com.amazon.identity.auth.device.authorization.future.type");

        public final String value;

        ResultKey(String value) {
            this.value = value;
        }
    }

    public enum ResultValue {
        SUCCESS,
        ERROR,
        CANCEL
    }
}
