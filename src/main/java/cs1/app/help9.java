package cs1.app;

public class help9 {
    /** Extracts a copy of the image represented by the given pixels between
     * two corners at (startRow, startCol) and (startRow + numRows, startCol + numCols).
     * @param startRow  the row of the top corner of image to copy
     * @param startCol  the col of the top corner of image to copy
     * @param numRows  the number of rows in the copy
     * @param numCols  the number of cols in the copy
     * @param image  the array of pixels to copy
     * @return a copy of the image represented by the given pixels between
     * the two corners (startRow, startCol) and (startRow + numRows, startCol + numCols)
     */
    public static int [][] copyImage (int startRow, int startCol, int numRows, int numCols,
                                      int[][] image) {
        // The region must lie inside image: startRow + numRows must not exceed image.length, and
        // startCol + numCols must not exceed the length of each row used. For example, startRow 2
        // with numRows 3 copies rows 2 to 4 into result rows 0 to 2.
        int[][] result = new int[numRows][numCols];
        for(int row = startRow; row < startRow + numRows; row++)
            for(int col = startCol; col < startCol + numCols; col++) {
                result[row - startRow][col - startCol] = image[row][col];
            }
        return result;
    }

    /** Copies a rectangle of image data into the given rectangle region of pixels at (row, col).
     * @param row  the row where the upper left corner of the image paste starts
     * @param col  the col where the upper left corner of the image paste starts
     * @param target  the array of pixels receiving the paste image
     * @param source  the array of pixels being pasted into the target
     */
    public static void pasteImage (int row, int col, int [][] target, int [][] source) {
        // Overwrites target in place. source must be rectangular, with every row as long as its
        // first. target must reach row + source.length rows and col + source[0].length columns. An
        // empty source pastes nothing.
        for(int r = 0; r < source.length; r++)
            for(int c = 0; c < source[0].length; c++) {
                target[r + row][c + col] = source[r][c];
            }
    }
}
