// Stand-in for the Moloco SDK's HTTP retry context: the request being retried and the attempt count.
package http;

public final class RetryRequestContext {
    private final Request request;
    private final int retryCount;

    public RetryRequestContext(Request request, int retryCount) {
        this.request = request;
        this.retryCount = retryCount;
    }

    public Request getRequest() {
        return request;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public static final class Request {
        private final String url;

        public Request(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
