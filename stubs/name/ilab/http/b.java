// Stand-in for the HTTP request library name.ilab.http: the request base under its obfuscated
// name, with its list of hooks.
package name.ilab.http;

import java.util.ArrayList;
import java.util.List;

public abstract class b extends BaseRequest {

    private final List<d> hookList = new ArrayList<>();

    public List<d> obtainHookList() {
        return hookList;
    }

    public void clearHookList() {
        hookList.clear();
    }
}
