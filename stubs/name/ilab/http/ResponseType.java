// Stand-in for the HTTP request library name.ilab.http: how a client hands an answer back.
package name.ilab.http;

public enum ResponseType {
    TEXT, BYTES, FILE
}
