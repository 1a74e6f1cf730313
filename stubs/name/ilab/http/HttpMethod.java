// Stand-in for the HTTP request library name.ilab.http (its request methods).
package name.ilab.http;

public enum HttpMethod {
    GET, POST, DELETE
}
