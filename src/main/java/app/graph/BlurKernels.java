package app.graph;

import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

/**
 * Precomputed Gaussian blur operators for ten blur levels, index 0 weakest. Each level has a
 * horizontal and vertical pass in kernel2D and one square kernel in kernels1D.
 */
final class BlurKernels {
    static ConvolveOp[][] kernel2D;
    static ConvolveOp[] kernels1D;

    static {
        // Kernel widths per level; sizes holds the matching sigma. Both must keep ten entries to
        // match the arrays built below.
        int[] mask = { 5, 7, 9, 9, 11, 11, 13, 13, 15, 15 };
        double[] sizes = { 0.5, 1.0, 1.5, 2.0, 2.33, 2.66, 3.0, 3.33, 3.66, 4.0 };
        
        BlurKernels.kernel2D = new ConvolveOp[10][2];
        BlurKernels.kernels1D = new ConvolveOp[10];
        
        for (int j = 0; j < (int)(((Object[])BlurKernels.kernel2D)).length; j++) {
            int i = mask[j];
            double l = sizes[j];
            
            // [j][0] is an i x 1 row pass and [j][1] a 1 x i column pass; run one after the other
            // they match the square kernel in kernels1D[j].
            BlurKernels.kernel2D[j][0] = new ConvolveOp(new Kernel(i, 1, normalizedKernel1D(l, i)));
            BlurKernels.kernel2D[j][1] = new ConvolveOp(new Kernel(1, i, normalizedKernel1D(l, i)));
            BlurKernels.kernels1D[j] = new ConvolveOp(new Kernel(i, i, normalizedKernel2D(l, i)));
        }
    }

    // Averages the density over eleven samples across the pixel at x.
    static double gaussian1D(double l, double x) {
        double d = 1.0 / (Math.sqrt(2.0 * Math.PI) * l);
        double d1 = 0;
        
        // The bound sits at x + 0.6 rather than x + 0.5 so rounding in the repeated 0.1 steps does
        // not drop the sample near x + 0.5.
        for (double d2 = x - 0.5; d2 < x + 0.6; d2 += 0.1) {
            d1 += d * Math.pow(Math.E, -d2 * d2 / (2.0f * l * l));
        }
        
        d1 /= 11.0;
        return d1;
    }

    // Averages the density over an 11 x 11 sample grid across the pixel at (x, y).
    static double gaussian2D(double l, double x, double y) {
        double d = 1.0 / (2.0f * Math.PI * l * l);
        double d1 = 0;

        for (double yii = y - 0.5; yii < y + 0.6; yii += 0.1) {
            for (double xii = x - 0.5; xii < x + 0.6; xii += 0.1) {
                d1 += d * Math.pow(Math.E, -(xii * xii + yii * yii) / (2.0f * l * l));
            }
        }

        d1 /= 121.0;
        return d1;
    }

    static float[] normalizedKernel1D(double l, int len) {
        float f = 0;
        float[] fs = new float[len];

        for (int i = 0; i < len; i++) {
            // Sample i sits at offset i - len / 2 from the kernel origin; for len 5 the offsets are
            // -2 to 2. The division below makes the weights sum to 1, so blurring keeps overall
            // brightness.
            f += fs[i] = (float) gaussian1D(l, i - len / 2);
        }

        for (int i = 0; i < fs.length; i++) {
            fs[i] /= f;
        }

        return fs;
    }

    static float[] normalizedKernel2D(double l, int len) {
        float f = 0;
        float[] fs = new float[len * len];

        for (int i = 0; i < len; i++) {
            for (int j = 0; j < len; j++) {
                f += fs[j + i * len] = (float) gaussian2D(l, j - len / 2, i - len / 2);
            }
        }

        for (int i = 0; i < fs.length; i++) {
            fs[i] /= f;
        }

        return fs;
    }
}
