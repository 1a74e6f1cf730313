// Stand-in for GPUImage's contrast filter (GPUImageContrastFilter); the renderer is not rebuilt.
package jp.co.cyberagent.android.gpuimage;

public class v extends ah {

    public v(float value) {
    }
}
