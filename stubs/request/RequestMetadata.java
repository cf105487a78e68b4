// Stand-in for CameraPipe's RequestMetadata (renamed request.RequestMetadata): the request number it carries.
package request;

public class RequestMetadata {
    public final int requestNumber;

    public RequestMetadata(int requestNumber) {
        this.requestNumber = requestNumber;
    }
}
