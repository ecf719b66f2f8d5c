package com.dallatia.camviewplus.utils;

import android.view.View;

/**
 * The zero channel shows the recorder's own split screen as one video. This finds which of its
 * windows a tap at (x, y) of the view fell in, for the recorder's split mode (the number of
 * windows): square grids (1, 4, 9, 16, ...), 6 (one window of 2x2 cells and five small ones on a
 * 3x3 grid) and 8 (one window of 3x3 cells and seven small ones on a 4x4 grid). Windows are
 * counted left to right, top to bottom, the big window first.
 */
public class ZeroChannelUtils {

    private ZeroChannelUtils() {
    }

    public static int getPositionInZeroChannel(View view, int x, int y, int splitMode) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0 || splitMode <= 1) {
            return 0;
        }
        if (splitMode == 6 || splitMode == 8) {
            int side = splitMode == 6 ? 3 : 4;
            int big = side - 1;
            int col = cell(x, width, side);
            int row = cell(y, height, side);
            if (col < big && row < big) {
                return 0;
            }
            if (col == big && row < big) {
                // The column right of the big window, top to bottom.
                return 1 + row;
            }
            // The bottom row, left to right.
            return 1 + big + col;
        }
        int side = (int) Math.ceil(Math.sqrt(splitMode));
        int index = cell(y, height, side) * side + cell(x, width, side);
        return Math.min(index, splitMode - 1);
    }

    private static int cell(int position, int size, int count) {
        int cell = position * count / size;
        return Math.max(0, Math.min(count - 1, cell));
    }
}
