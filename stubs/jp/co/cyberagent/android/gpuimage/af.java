// Stand-in for GPUImage's exposure filter (GPUImageExposureFilter); the renderer is not rebuilt.
package jp.co.cyberagent.android.gpuimage;

public class af extends ah {

    public af(float value) {
    }
}
