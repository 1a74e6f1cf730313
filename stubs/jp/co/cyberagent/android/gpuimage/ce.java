// Stand-in for GPUImage's sepia filter (GPUImageSepiaFilter); the renderer is not rebuilt.
package jp.co.cyberagent.android.gpuimage;

public class ce extends ah {
}
