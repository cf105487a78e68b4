// Stand-in for a library request passed along a request pipeline (type only).
package request;

public class Request {
}
