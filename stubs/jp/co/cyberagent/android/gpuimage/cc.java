// Stand-in for GPUImage's saturation filter (GPUImageSaturationFilter); the renderer is not rebuilt.
package jp.co.cyberagent.android.gpuimage;

public class cc extends ah {

    public cc(float value) {
    }
}
