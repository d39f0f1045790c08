package app.graph;

import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

/**
 * Precomputed Gaussian blur operators for ten blur levels, index 0 weakest. Each level has a
 * horizontal and vertical pass in separableKernels and one square kernel in squareKernels.
 */
final class BlurKernels {
    static ConvolveOp[][] separableKernels;
    static ConvolveOp[] squareKernels;

    static {
        // Kernel widths per level; sigmas holds the matching sigma. Both must keep ten entries to
        // match the arrays built below.
        int[] widths = { 5, 7, 9, 9, 11, 11, 13, 13, 15, 15 };
        double[] sigmas = { 0.5, 1.0, 1.5, 2.0, 2.33, 2.66, 3.0, 3.33, 3.66, 4.0 };
        
        BlurKernels.separableKernels = new ConvolveOp[10][2];
        BlurKernels.squareKernels = new ConvolveOp[10];
        
        for (int j = 0; j < BlurKernels.separableKernels.length; j++) {
            int width = widths[j];
            double sigma = sigmas[j];
            
            // [j][0] is a width x 1 row pass and [j][1] a 1 x width column pass; run one after the
            // other they match the square kernel in squareKernels[j].
            BlurKernels.separableKernels[j][0] = new ConvolveOp(new Kernel(width, 1, normalizedKernel1D(sigma, width)));
            BlurKernels.separableKernels[j][1] = new ConvolveOp(new Kernel(1, width, normalizedKernel1D(sigma, width)));
            BlurKernels.squareKernels[j] = new ConvolveOp(new Kernel(width, width, normalizedKernel2D(sigma, width)));
        }
    }

    // Averages the density over eleven samples across the pixel at x.
    static double gaussian1D(double sigma, double x) {
        double density = 1.0 / (Math.sqrt(2.0 * Math.PI) * sigma);
        double sum = 0;
        
        // The bound sits at x + 0.6 rather than x + 0.5 so rounding in the repeated 0.1 steps does
        // not drop the sample near x + 0.5.
        for (double t = x - 0.5; t < x + 0.6; t += 0.1) {
            sum += density * Math.pow(Math.E, -t * t / (2.0f * sigma * sigma));
        }
        
        sum /= 11.0;
        return sum;
    }

    // Averages the density over an 11 x 11 sample grid across the pixel at (x, y).
    static double gaussian2D(double sigma, double x, double y) {
        double density = 1.0 / (2.0f * Math.PI * sigma * sigma);
        double sum = 0;

        for (double sy = y - 0.5; sy < y + 0.6; sy += 0.1) {
            for (double sx = x - 0.5; sx < x + 0.6; sx += 0.1) {
                sum += density * Math.pow(Math.E, -(sx * sx + sy * sy) / (2.0f * sigma * sigma));
            }
        }

        sum /= 121.0;
        return sum;
    }

    static float[] normalizedKernel1D(double sigma, int len) {
        float sum = 0;
        float[] weights = new float[len];

        for (int i = 0; i < len; i++) {
            // Sample i sits at offset i - len / 2 from the kernel origin; for len 5 the offsets are
            // -2 to 2. The division below makes the weights sum to 1, so blurring keeps overall
            // brightness.
            sum += weights[i] = (float) gaussian1D(sigma, i - len / 2);
        }

        for (int i = 0; i < weights.length; i++) {
            weights[i] /= sum;
        }

        return weights;
    }

    static float[] normalizedKernel2D(double sigma, int len) {
        float sum = 0;
        float[] weights = new float[len * len];

        for (int i = 0; i < len; i++) {
            for (int j = 0; j < len; j++) {
                sum += weights[j + i * len] = (float) gaussian2D(sigma, j - len / 2, i - len / 2);
            }
        }

        for (int i = 0; i < weights.length; i++) {
            weights[i] /= sum;
        }

        return weights;
    }
}
