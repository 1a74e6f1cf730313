// Stand-in for GPUImage's filter group (GPUImageFilterGroup); the renderer is not rebuilt.
package jp.co.cyberagent.android.gpuimage;

import java.util.List;

public class ar extends ah {

    public ar(List<ah> filters) {
    }
}
