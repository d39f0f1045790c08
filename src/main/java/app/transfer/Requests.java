package app.transfer;

/**
 * Helpers for requests.
 */
public final class Requests {
    private Requests() {
    }

    /**
     * A request that buffers the result of the given one: performed again, it returns that result
     * without doing the work again.
     */
    public static Request wrap(final Request request) {
        return new Request() {
            private Object result;
            private boolean done;

            // The method is synchronized, so two threads calling at once do the work only once.
            public synchronized Object perform() {
                // done marks completion rather than a null result, so a null result is buffered
                // too.
                if (!done) {
                    result = request.perform();
                    done = true;
                }
                return result;
            }
        };
    }
}
