// Stand-in for GPUImage's filter (GPUImageFilter) under the obfuscated name the code uses. The
// renderer is not rebuilt: a filter carries no effect, the bitmap is shown and saved as it is.
package jp.co.cyberagent.android.gpuimage;

public class ah {
}
