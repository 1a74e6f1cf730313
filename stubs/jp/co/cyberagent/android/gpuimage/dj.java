// Stand-in for GPUImage's white balance filter (GPUImageWhiteBalanceFilter); the renderer is not
// rebuilt.
package jp.co.cyberagent.android.gpuimage;

public class dj extends ah {

    public dj(float temperature, float tint) {
    }
}
