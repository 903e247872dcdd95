/*
 * Scores a QR symbol matrix for runs of five or more equal cells, along rows when horizontal is
 * true and along columns otherwise.
 */
package unnamed;

import com.google.zxing.qrcode.encoder.ByteMatrix;

public abstract class QrRunPenaltyCalculator {
    public static int calculateRunPenalty(ByteMatrix grid, boolean horizontal) {
        // i is the number of lines to scan, and i2 is the number of cells in each line.
        int i = horizontal ? grid.getHeight() : grid.getWidth();
        int i2 = horizontal ? grid.getWidth() : grid.getHeight();
        byte[][] cells = grid.getArray();
        int penalty = 0;
        for (int i4 = 0; i4 < i; i4++) {
            int previous = -1;
            int runLength = 0;
            for (int i7 = 0; i7 < i2; i7++) {
                // The array is indexed [row][column], so for columns the indexes are swapped.
                byte b = horizontal ? cells[i4][i7] : cells[i7][i4];
                if (b == previous) {
                    runLength++;
                } else {
                    // A run that just ended adds its length minus two. For example, a run of 7
                    // adds 5, and runs shorter than 5 add nothing.
                    if (runLength >= 5) {
                        penalty += runLength - 2;
                    }
                    runLength = 1;
                    previous = b;
                }
            }
            // A run that reaches the end of the line has not been closed by a different cell, so
            // it is scored here.
            if (runLength >= 5) {
                penalty += runLength - 2;
            }
        }
        return penalty;
    }
}
