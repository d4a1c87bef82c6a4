/*
 * Blurs a bitmap's red, green and blue channels with a triangular-weighted moving average. The
 * first pass runs along each row into the r, g and b arrays, and the second runs down each column
 * back into the pixel array, keeping each pixel's alpha. A circular stack of div slots holds the
 * current window, and running sums update each step in constant time whatever the radius. The
 * blurred copy is returned.
 */
package com.zenbelor.core.util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class StackBlur
{
    /**
     * Half-width of the window; each pass averages 2 * radius + 1 neighbours per pixel.
     */
    private final int radius;

    public StackBlur(int radius)
    {
        this.radius = radius;
    }

    // Stack blur: approximates a gaussian blur with a horizontal pass followed by a vertical pass
    public Bitmap blur(@NonNull final Bitmap original)
    {
        // Blurs a mutable copy, so the caller's bitmap keeps its pixels.
        Bitmap bitmap = original.copy(original.getConfig(), true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);

        int[] r = new int[w * h];
        int[] g = new int[w * h];
        int[] b = new int[w * h];
        // Caches the index of the pixel entering the window for each position; filled on the first
        // row and reused by later ones, then refilled on the first column for the vertical pass.
        int[] startColumns = new int[Math.max(w, h)];

        int wm = w - 1;
        int hm = h - 1;
        int div = radius + radius + 1;

        // divsum becomes (radius + 1) squared, the total of the weights radius + 1 - |j|; for
        // radius 2 the weights 1, 2, 3, 2, 1 sum to 9.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        int temp = 256 * divsum;
        // dv[s] equals s / divsum for every weighted sum up to 255 * divsum, so the loops average
        // without dividing.
        int[] dv = new int[temp];
        for (int i = 0; i < temp; i++)
        {
            dv[i] = (i / divsum);
        }

        // Circular buffer of the window's pixels, holding red, green and blue per slot.
        int[][] stack = new int[div][3];

        int yi = 0; // index of the current pixel
        int yw = 0; // index of the first pixel of the current row

        int radiusPlus = radius + 1;
        int rSum, gSum, bSum;
        int rOutSum, gOutSum, bOutSum;
        int rInSum, gInSum, bInSum;
        int p;
        int rbs;
        int stackpointer;

        for (int y = 0; y < h; y++)
        {
            rInSum = gInSum = bInSum = rOutSum = gOutSum = bOutSum = rSum = gSum = bSum = 0;

            // Neighborhood pre-computation
            for (int j = -radius; j <= radius; j++)
            {
                // Positions left of the row clamp to its first pixel and right of it to its last,
                // so edge pixels repeat.
                p = pix[yi + Math.min(wm, Math.max(j, 0))];

                int[] sir = stack[j + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);

                rbs = radiusPlus - Math.abs(j);
                rSum += sir[0] * rbs;
                gSum += sir[1] * rbs;
                bSum += sir[2] * rbs;

                // outSum holds the centre and the left half, whose weights fall as the window
                // moves; inSum holds the right half, whose weights rise.
                if (j > 0)
                {
                    rInSum += sir[0];
                    gInSum += sir[1];
                    bInSum += sir[2];
                }
                else
                {
                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];
                }
            }

            // horizontal blur
            stackpointer = radius;

            for (int x = 0; x < w; x++)
            {
                r[yi] = dv[rSum];
                g[yi] = dv[gSum];
                b[yi] = dv[bSum];

                // Sliding one step: left weights drop by one and the oldest slot is overwritten
                // with the incoming pixel. That pixel joins inSum, and adding inSum raises the
                // right weights. The pointer then advances and the new centre moves from inSum to
                // outSum.
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;

                int[] stackSir = stack[(stackpointer - radius + div) % div];

                rOutSum -= stackSir[0];
                gOutSum -= stackSir[1];
                bOutSum -= stackSir[2];

                // The entering column depends only on x, so it is computed once on the first row.
                if (y == 0)
                {
                    startColumns[x] = Math.min(x + radius + 1, wm);
                }
                p = pix[yw + startColumns[x]];

                stackSir[0] = (p & 0xff0000) >> 16;
                stackSir[1] = (p & 0x00ff00) >> 8;
                stackSir[2] = (p & 0x0000ff);

                rInSum += stackSir[0];
                gInSum += stackSir[1];
                bInSum += stackSir[2];

                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;

                stackpointer = (stackpointer + 1) % div;
                stackSir = stack[stackpointer % div];

                rOutSum += stackSir[0];
                gOutSum += stackSir[1];
                bOutSum += stackSir[2];

                rInSum -= stackSir[0];
                gInSum -= stackSir[1];
                bInSum -= stackSir[2];

                yi++;
            }
            yw += w;
        }

        // vertical blur

        int yp;

        for (int x = 0; x < w; x++)
        {
            rInSum = gInSum = bInSum = rOutSum = gOutSum = bOutSum = rSum = gSum = bSum = 0;
            yp = -radius * w;

            for (int i = -radius; i <= radius; i++)
            {
                // Rows above the top clamp to row 0 through Math.max.
                yi = Math.max(0, yp) + x;

                int[] sir = stack[i + radius];

                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];

                rbs = radiusPlus - Math.abs(i);

                rSum += r[yi] * rbs;
                gSum += g[yi] * rbs;
                bSum += b[yi] * rbs;

                if (i > 0)
                {
                    rInSum += sir[0];
                    gInSum += sir[1];
                    bInSum += sir[2];
                }
                else
                {
                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];
                }

                // yp stops advancing at the last row, so positions below the bottom repeat it.
                if (i < hm)
                {
                    yp += w;
                }
            }

            yi = x;
            stackpointer = radius;

            for (int y = 0; y < h; y++)
            {
                // keep the alpha channel, replace the color channels
                pix[yi] = (pix[yi] & 0xff000000) | (dv[rSum] << 16) | (dv[gSum] << 8) | dv[bSum];

                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;

                int[] stackSir = stack[(stackpointer - radius + div) % div];

                rOutSum -= stackSir[0];
                gOutSum -= stackSir[1];
                bOutSum -= stackSir[2];

                if (x == 0)
                {
                    // Stored as a row offset, the entering row times w, and reused for every
                    // column.
                    startColumns[y] = Math.min(y + radiusPlus, hm) * w;
                }
                p = x + startColumns[y];

                stackSir[0] = r[p];
                stackSir[1] = g[p];
                stackSir[2] = b[p];

                rInSum += stackSir[0];
                gInSum += stackSir[1];
                bInSum += stackSir[2];

                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;

                stackpointer = (stackpointer + 1) % div;
                stackSir = stack[stackpointer];

                rOutSum += stackSir[0];
                gOutSum += stackSir[1];
                bOutSum += stackSir[2];

                rInSum -= stackSir[0];
                gInSum -= stackSir[1];
                bInSum -= stackSir[2];

                yi += w;
            }
        }

        // Writes the blurred pixels into the copy, whose alpha came from the original.
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
