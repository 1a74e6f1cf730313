// Stand-in for the HTTP request library name.ilab.http: a client that sends requests.
package name.ilab.http;

public interface e {

    void request(BaseRequest request);
}
