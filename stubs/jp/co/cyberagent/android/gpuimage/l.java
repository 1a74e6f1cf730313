// Stand-in for GPUImage's brightness filter (GPUImageBrightnessFilter); the renderer is not rebuilt.
package jp.co.cyberagent.android.gpuimage;

public class l extends ah {

    public l(float value) {
    }
}
