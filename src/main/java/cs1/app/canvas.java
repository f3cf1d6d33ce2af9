package cs1.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;

import cs1.app.audio.AudioUtils;
import cs1.app.audio.NotePlayer;
import cs1.app.core.AppBlocker;
import cs1.app.core.ImageUtils;
import cs1.app.core.Shared;
import cs1.app.core.Utils;
import cs1.app.io.Reader;

import java.util.Random;

/**
 * class canvas is a definition of static methods used in CS1 to draw
 * shapes on the screen.
 * The methods in this class allow a CS1 programmer to draw on an
 * Android-like canvas that can be in either portraint or landscape
 * mode.  Large image files can be drawn on it quickly and randomly.
 */
public class canvas {
    // private methods used by the public methods

    /*
    Private static method to draw a shape with a given style string,
    e.g. "red/green: filled, outlined"
     */
    private static void drawObject(Shape shape, String style) {
        // setStyle changes the shape object itself before it is handed to the view.
        shape.setStyle(style);
        Shared.mainView.draw(shape);
    }

    // Shape methods

    /**
     * Draws a point with the given style.
     * @param x      the x value of the point
     * @param y      the y value of the point
     * @param style  style of the point, a String "color: width"
     */
    public static void drawPoint(double x, double y, String style) {
        Point point = new Point(x, y);
        drawObject(point, style);
    }

    /**
     * Draws a line with the given style.
     * @param x1      the x value of one end of the line
     * @param y1      the y value of one end of the line
     * @param x2      the x value of the other end of the line
     * @param y2      the y value of the other end of the line
     * @param style  style of the point, a String "color: width"
     */
    public static void drawLine(
            double x1, double y1, double x2, double y2, String style) {
        Line line = new Line(x1, y1, x2, y2);
        drawObject(line, style);
    }

    /**
     * Draws a circle with the given style.
     * @param x      the x value of the center
     * @param y      the y value of the center
     * @param radius  the radius of the circle
     * @param style  style of the point, a String "color: width"
     */
    public static void drawCircle(
            double x, double y, double radius, String style) {
        Circle circle = new Circle(x, y, radius);
        drawObject(circle, style);
    }

    /**
     * Draws an ellipse with the given style.
     * @param x      the x value of the center
     * @param y      the y value of the center
     * @param horizRadius  the horizontal radius of the ellipse
     * @param vertRadius  the vertical radius of the ellipse
     * @param style  style of the point, a String "color: width"
     */
    public static void drawEllipse(
                    double x, double y,
                    double horizRadius, double vertRadius, String style) {
        Ellipse ellipse = new Ellipse(x, y, horizRadius, vertRadius);
        drawObject(ellipse, style);
    }

    /**
     * Draws a pie slice with the given style.
     * @param x      the x value of the center
     * @param y      the y value of the center
     * @param radius  the radius of the circle used to define the pie slice
     * @param startAngle  the angle where the pie slice starts
     * @param pieAngle  the angle of the slice (from the start angle to the end)
     * @param style  style of the point, a String "color: width"
     */
    public static void drawPie(
            double x, double y, double radius,
            double startAngle, double pieAngle, String style) {
        Pie pie = new Pie(x, y, radius, startAngle, pieAngle);
        drawObject(pie, style);
    }

    /**
     * Draws a square with the given style--defined by its center and length of a side.
     * @param x      the x value of the center
     * @param y      the y value of the center
     * @param sideLength  length of a side of the square
     * @param style  style of the point, a String "color: width"
     */
    public static void drawSquare(double x, double y, double sideLength, String style) {
        Square square = new Square(x, y, sideLength);
        drawObject(square, style);
    }

    /**
     * Draws a rectangle with the given style--defined by its center, width, and height.
     * @param x      the x value of the center
     * @param y      the y value of the center
     * @param width  width of the rectangle
     * @param height  height of the rectangle
     * @param style  style of the point, a String "color: width"
     */
    public static void drawRectangle(
            double x, double y, double width, double height, String style) {
        Rectangle rect = new Rectangle(x, y, width, height);
        drawObject(rect, style);
    }

    /**
     * Draws a triangle with the given style.
     * @param x1     the x value of the first vertex
     * @param y1     the y value of the first vertex
     * @param x2     the x value of the second vertex
     * @param y2     the y value of the second vertex
     * @param x3     the x value of the third vertex
     * @param y3     the y value of the third vertex
     * @param style  style of the point, a String "color: width"
     */
    public static void drawTriangle(
            double x1, double y1, double x2, double y2, double x3, double y3, String style) {
        Triangle tri = new Triangle(x1, y1, x2, y2, x3, y3);
        drawObject(tri, style);
    }

    /**
     * Draws a polygon with the given style.
     * @param style  style of the point, a String "color: width"
     * @param coordinates  a varargs list of x,y coordinates that define the vertices of
     *                     the polygon, visited in order
     */
    public static void drawPolygon(String style, double ... coordinates) {
        Polygon polygon = new Polygon(coordinates);
        drawObject(polygon, style);
    }

    /**
     * Draws a string of text with the given style.
     * @param x      the x value of the center
     * @param y      the y value of the center
     * @param text  the String to draw
     * @param style  style of the point, a String "color: width"
     */
    public static void drawText(double x, double y, String text, String style) {
        Text shape = new Text(x, y, text);
        drawObject(shape, style);
    }

    // same as drawText but for types char, int, and double

    /**
     * Converts its arguments to strings of type String and draws them
     * just like {@link #drawText(double x, double y, String text, String style)}.
     * @param x      the x value of the center
     * @param y      the y value of the center
     * @param ch  the char value to draw
     * @param style  style of the point, a String "color: width"
     */
    public static void drawText(double x, double y, char ch, String style) {
        String str = "" + ch;
        drawText(x, y, str, style);
    }

    /**
     * Converts its arguments to strings of type String and draws them
     * just like {@link #drawText(double x, double y, String text, String style)}.
     *
     * @param x      the x value of the center
     * @param y      the y value of the center
     * @param num    the int value to draw
     * @param style  style of the point, a String "color: width"
     */
    public static void drawText(double x, double y, int num, String style) {
        String str = String.valueOf(num);
        drawText(x, y, str, style);
    }

    /**
     * Converts its arguments to strings of type String and draws them
     * just like {@link #drawText(double x, double y, String text, String style)}.
     * @param x      the x value of the center
     * @param y      the y value of the center
     * @param num  the double value to draw
     * @param style  style of the point, a String "color: width"
     */
    public static void drawText(double x, double y, double num, String style) {
        String str = String.valueOf(num);
        drawText(x, y, str, style);
    }

    /**
     * Draws the image in the given file centered at the given point.
     * @param x      the x value of the center
     * @param y      the y value of the center
     * @param filename  the name of the file with the image
     */
    public static void drawImage(double x, double y, String filename) {
        // Images take no style string and do not go through drawObject.
        Image image = new Image(x, y, filename);
        Shared.mainView.draw(image);
    }

    /**
     * Draws the image in the given file centered at the given point,
     * with the given width and height.
     * @param x      the x value of the center
     * @param y      the y value of the center
     * @param name  the name of the file with the image
     * @param width  the desired width of the image
     * @param height  the desired height of the image
     */
    public static void drawImage(double x, double y, String name, int width, int height) {
        Point cen = new Point(x, y);
        Image image = new Image(cen, name, width, height);
        Shared.mainView.draw(image);
    }

    /**
     * Gets a random color string like "blue" or "rgb(83,62,113)".
     * @return a random color string like "blue" or "rgb(83,62,113)".
     */
    public static String getRandomColor() {
        return Utils.getRandomColor();
    }

    /**
     * Gets one of the items passed in the argument list, chosen
     * uniformly at random.
     * @param items  a varargs list of items to choose from
     * @param <E> the type of item
     * @return one of the items passed in the argument list, chosen
     */
    public static <E> E getRandomItem(E... items) {
        // A new Random is made on each call. With no items, nextInt(0) throws
        // IllegalArgumentException.
        Random random = new Random();
        int i = random.nextInt(items.length);
        return items[i];
    }

    /**
     * Gets an integer random value between low and high, inclusive.
     * @param low  low end of the range of values
     * @param high  high end of the range of values
     * @return an integer random value between low and high, inclusive
     */
    public static int getRandomInt(int low, int high) {
        Random random = new Random();
        // nextInt(n) returns 0 to n-1, so adding low covers low to high inclusive. For example,
        // low 1 and high 6 give nextInt(6), which returns 0 to 5, giving 1 to 6. If high is below
        // low, or high - low + 1 overflows int, the bound is not positive and nextInt throws
        // IllegalArgumentException.
        return low + random.nextInt(high - low + 1);
    }

    /**
     * Gets a double random value between low and high.
     * @param low  low end of the range of values
     * @param high  high end of the range of values
     * @return an double random value between low and high
     */
    public static double getRandomDouble(double low, double high) {
        Random rand = new Random();
        // nextDouble returns a value in [0, 1), so the result can equal low but, apart from
        // rounding, not high. For example, low 2, high 5 and a draw of 0.5 give 3.5.
        return low + (high - low) * rand.nextDouble();
    }

    // drawing canvas flips back and forth between portrait mode and landscape mode

    /**
     * Gets the current width of the canvas.
     * @return the current width of the canvas.
     */
    public static double getWidth() {
        return Shared.getWidth();
    }

    /**
     * Gets the current height of the canvas.
     * @return the current height of the canvas.
     */
    public static double getHeight() {
        return Shared.getHeight();
    }

    /**
     * Sets the canvas mode to landscape.
     */
    public static void setLandscape() {
        // Matrices are compared by identity. The guard keeps width and height from being swapped a
        // second time when the canvas is already in landscape.
        if (Shared.viewMatrix != Shared.landscapeMatrix) {
            Shared.viewMatrix = Shared.landscapeMatrix;
            Shared.viewMatrix.invert(Shared.viewInverseMatrix);
            int width = Shared.canvasWidth;
            int height = Shared.canvasHeight;
            // Width and height swap with the orientation: a 1080 by 1920 portrait canvas reports
            // 1920 by 1080 in landscape.
            Shared.canvasWidth = height;
            Shared.canvasHeight = width;
            // postInvalidate may be called from the app thread, unlike invalidate; the view then
            // redraws on the UI thread.
            Shared.mainView.postInvalidate();
        }
    }

    /**
     * Sets the canvas mode to portrait.
     */
    public static void setPortrait() {
        // Uses the same identity guard as setLandscape, so a repeated call does not swap the
        // dimensions back.
        if (Shared.viewMatrix != Shared.portraitMatrix) {
            Shared.viewMatrix = Shared.portraitMatrix;
            Shared.viewInverseMatrix.reset();  // the identity, as in portrait mode
            int width = Shared.canvasWidth;
            int height = Shared.canvasHeight;
            Shared.canvasWidth = height;
            Shared.canvasHeight = width;
            Shared.mainView.postInvalidate();
        }
    }

    /**
     * Removes all the shapes drawn on the canvas.
     */
    public static void clear() {
        Shared.mainView.clear();
    }

    /**
     * Sets the color of the canvas.
     * @param color  a string of format "red" or "rgb(23,55,97)".
     */
    public static void setBackground(String color) {
        Shared.mainView.setBackgroundColor(Utils.getColor(color));
        // Uses postInvalidate because this runs on the app thread.
        Shared.mainView.postInvalidate();
    }

    /**
     * Sleep for the passed number of seconds.
     * @param secs  number of seconds to sleep.
     */
    public static void sleep(double secs) {
        // wait requires holding the monitor of mainApp, hence the synchronized block. A notify on
        // mainApp can end the sleep early.
        synchronized (Shared.mainApp) {
            try {
                // For example, 1.5 seconds becomes 1500 ms. The cast truncates, so anything under
                // 0.001 seconds gives a timeout of 0, and wait(0) waits until notified. A negative
                // timeout makes wait throw IllegalArgumentException.
                Shared.mainApp.wait((int) (1000 * secs));
            } catch (InterruptedException e) {
                // An interrupt ends the sleep early, leaving only a printed trace.
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads a String from the console.
     * @param prompt  the message to display while waiting for the user input
     * @return the string value entered by the user
     */
    public static String readString(String prompt) {
        return Reader.readString(prompt);
    }

    /**
     * Reads a char from the console.
     * @param prompt  the message to display while waiting for the user input
     * @return the character value entered by the user
     */
    public static char readChar(String prompt) {
        return Reader.readChar(prompt);
    }

    /**
     * Reads an Integer from the console.
     * @param prompt  the message to display while waiting for the user input
     * @return the integer value entered by the user
     */
    public static int readInt(String prompt) {
        return Reader.readInt(prompt);
    }

    /**
     * Reads a Double from the console.
     * @param prompt  the message to display while waiting for the user input
     * @return the real value entered by the user
     */
    public static double readDouble(String prompt) {
        return Reader.readDouble(prompt);
    }

    /**
     * Presents two buttons to the user on the screen and waits for
     * a choice: either one or the other.
     * @param prompt  the message to display while waiting for the user input
     * @param yesLabel  the label for the yes button
     * @param noLabel  the label for the no button
     * @return the boolean value of true if the yes button was chosen, false otherwise
     */
    public static boolean readBoolean(String prompt, String yesLabel, String noLabel) {
        return Reader.readBoolean(prompt, yesLabel, noLabel);
    }

    /**
     * Presents user with choice of strings and returns the one chosen.
     * @param prompt  the message to display while waiting for the user input
     * @param items  the choices to present to the user
     * @return the String item of the choice
     */
    public static String readSelection(String prompt, String... items) {
        return Reader.readSelection(prompt, items);
    }

    /**
     * Presents user with choice of Characters and returns the one chosen.
     * @param prompt  the message to display while waiting for the user input
     * @param items  the choices to present to the user
     * @return the Character chosen
     */
    public static char readSelection(String prompt, Character... items) {
        return Reader.readSelection(prompt, items);
    }

    /**
     * Presents user with choice of Integers and returns the one chosen.
     * @param prompt  the message to display while waiting for the user input
     * @param items  the choices to present to the user
     * @return the Integer chosen
     */
    public static int readSelection(String prompt, Integer... items) {
        return Reader.readSelection(prompt, items);
    }

    /**
     * Presents user with choice of Doubles and returns the one chosen.
     * @param prompt  the message to display while waiting for the user input
     * @param items  the choices to present to the user
     * @return the Double chosen
     */
    public static double readSelection(String prompt, Double... items) {
        return Reader.readSelection(prompt, items);
    }

    /**
     * See {@link Shape#getDistance(double, double, double, double)}.
     * @param x1      the x value of the first point
     * @param y1      the y value of the first point
     * @param x2      the x value of the second point
     * @param y2      the y value of the second point
     * @return the distance between the two points defined by the arguments
     */
    public static double getDistance(double x1, double y1, double x2, double y2) {
        return Shape.getDistance(x1, y1, x2, y2);
    }

    /**
     * See {@link Shape#getDistance(double, double, double, double)}.
     * @param p1      the first point
     * @param p2      the second point
     * @return the distance between the two points defined by the arguments
     */
    public static double getDistance(Point p1, Point p2) {
        return Shape.getDistance(p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }

    /**
     * Gets the distance between the centers of two shapes.
     * @param left      the first shape
     * @param right      the second shape
     * @return the distance between the centers of the two shapes
     */
    public static double getDistance(Shape left, Shape right) {
        return Shape.getDistance(left.getCenter(), right.getCenter());
    }

    /**
     * Blocks until the user touches the screen.
     * @return the coordinates where the touch occurred
     */
    public static Touch waitForTouch() {
        // The touch listener is attached only for the duration of this wait and is removed once
        // take returns.
        Shared.mainView.setOnTouchListener(Shared.touchListener);

        Touch touch = Shared.touchBlock.take();  // user may touch mainView (draws shape)
        Shared.mainView.setOnTouchListener(null);
        return touch;
    }

    /**
     * Blocks until the user touches one of the shapes.
     * @param shapes  the shape to touch to unblock
     * @return the coordinates where the touch occurred
     */
    public static Touch waitForTouch(Shape ... shapes) {
        Shared.mainView.setOnTouchListener(Shared.touchListener);

        // repeat until a touch lands on one of the given shapes that is on the view
        while(true) {
            // A touch that misses every given shape is discarded, and the loop waits for the next
            // one. If no shapes are given, this never returns.
            Touch touch = Shared.touchBlock.take();  // may be a shape in the list

            // A given shape counts only if the very same object is among the current view's shapes
            // and it contains the touch point.
            for(Shape givenShape : shapes)
                for(Shape viewShape : Shared.getCurrentView().getShapes())
                    if (givenShape == viewShape && givenShape.contains(touch.getPoint())) {
                        Shared.mainView.setOnTouchListener(null);
                        return touch;
                    }
        }
    }

    /**
     * See {@link #waitForTouch(double, double, double, double)}.
     * @param upperLeft   the upper left corner of rectangle
     * @param lowerRight  the lower right corner of rectangle
     * @return the coordinates where the touch occurred
     */
    public static Touch waitForTouch(Point upperLeft, Point lowerRight) {
        // Center and size come from the corners. For example, (10, 20) and (50, 60) give center
        // (30, 40), width 40 and height 40.
        double cx = (lowerRight.getX() + upperLeft.getX()) / 2;
        double cy = (upperLeft.getY() + lowerRight.getY()) / 2;
        double width = lowerRight.getX() - upperLeft.getX();
        double height = lowerRight.getY() - upperLeft.getY();
        // The rectangle is not on the view, so the touches are checked here rather than by
        // waitForTouch(Shape...), which takes only shapes on the view.
        Rectangle rect = new Rectangle(cx, cy, width, height);
        Shared.mainView.setOnTouchListener(Shared.touchListener);
        Touch touch = Shared.touchBlock.take();
        while (!rect.contains(touch.getPoint())) {
            touch = Shared.touchBlock.take();
        }
        Shared.mainView.setOnTouchListener(null);
        return touch;
    }

    /**
     * Waits for a touch to occur within the rectangle defined by the two passed corner points.
     * @param ulx      the x value of the upper left corner of rectangle
     * @param uly      the y value of the upper left corner of rectangle
     * @param lrx      the x value of the lower right corner of rectangle
     * @param lry      the y value of the lower right corner of rectangle
     * @return the coordinates where the touch occurred
     */
    public static Touch waitForTouch(double ulx, double uly, double lrx, double lry) {
        return waitForTouch(new Point(ulx, uly), new Point(lrx, lry));
    }

    /**
     * Waits for a swipe, even if it starts or ends on a shape.
     * @return the Swipe object that was produced
     */
    public static Swipe waitForSwipe() {
        // listens for a drag gesture anywhere on the mainView,
        // even if the gesture is on a shape
        Shared.mainView.setOnTouchListener(Shared.swipeListener);

        // The swipe listener is removed after one swipe is taken, so each call collects a single
        // swipe.
        Swipe swipe = Shared.swipeBlock.take();
        Shared.mainView.setOnTouchListener(null);
        return swipe;
    }

    /**
     * Display a Dialog alert with a title and message and waits for the 'OK'
     * button to be pressed.  Works best with short messages.
     * @param title  The title of the alert
     * @param message  The message to display in the alert box
     */
    public static void showAlert(final String title, final String message) {
        // Android dialogs must be built and shown on the UI thread, so the builder is posted
        // there.
        Shared.uiThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(Shared.uiThread)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                AppBlocker.release();
                            }
                        })
                        .show();
            }
        });
        // Holds the calling thread here until the OK button's listener calls AppBlocker.release.
        AppBlocker.block();
    }

    public static void playAudio(String filename) {
        AudioUtils.playAudio(filename);
    }

    public static int[] loadAudio(String filename) {
        return AudioUtils.loadAudio(filename);
    }

    public static void playAudio(int[] audio) {
        AudioUtils.playAudio(audio);
    }

    public static void stopAudio() {
        AudioUtils.stopAudio();
    }

    public static void setBackgroundMusic(String filename) {
        AudioUtils.setBackgroundMusic(filename);
    }

    public static void stopBackgroundMusic() {
        AudioUtils.stopBackgroundMusic();
    }

    // pixel-level graphics methods

    /**
     * Reads an image file and returns a 2-D array with the colors of
     * the pixels in the image.
     * @param filename of the image file, a JPEG for example, to open
     *                 and return as an array of colors
     * @return the 2-D array of RGB integers with the values of
     *         each color
     */
    public static int[][] readImage(String filename) {
        Bitmap image = ImageUtils.getBitmap(filename);
        int width = image.getWidth();
        int height = image.getHeight();

        int[] pixels = new int[height * width];
        // With the stride equal to width, getPixels fills the array row after row, so pixel (row,
        // col) sits at row * width + col. In a 4-pixel-wide image, row 2, col 1 is index 9.
        image.getPixels(pixels, 0, width, 0, 0, width, height);

        int[][] result = new int[height][width];
        for(int row = 0; row < height; row++)
            for(int col = 0; col < width; col++) {
                // Masking drops the alpha byte, so 0xFF336699 becomes 0x336699.
                result[row][col] = pixels[row * width + col] & 0xFFFFFF;
            }
        return result;
    }

    /**
     * Reads an image file and returns a 2-D array with the colors of
     * the pixels in the image, broken down into separate 1-D arrays for
     * the red, green, and blue values.
     * @param filename of the image file, a JPEG for example, to open
     *                 and return as an array of colors
     * @return the 2-D array with 1-D color arrays,
     *         e.g. {r-value, g-value, b-value}, of each pixel
     */
    public static int[][][] readImageRGB(String filename) {
        Bitmap image = ImageUtils.getBitmap(filename);
        int width = image.getWidth();
        int height = image.getHeight();

        int[] pixels = new int[height * width];
        image.getPixels(pixels, 0, width, 0, 0, width, height);

        int[][][] result = new int[height][width][3];
        for(int row = 0; row < height; row++)
            for(int col = 0; col < width; col++) {
                int color = pixels[row * width + col];
                // Splits one color into its bytes and ignores alpha. For example, 0x336699 gives
                // {0x33, 0x66, 0x99}, which is {51, 102, 153}.
                int[] rgb = {(color >> 16) & 0xFF, (color >> 8) & 0xFF, (color >> 0) & 0xFF};
                result[row][col] = rgb;
            }
        return result;
    }

    /**
     * Draws an image from the 2-D array of colors specified as RGB integers as
     * returned by {@link #readImage(String filename)}.  If there are only two
     * colors, black and white, it is drawn as a black and white image,
     * otherwise as a color image.
     * @param x  The x-value of the center of the image
     * @param y  The y-value of the center of the image
     * @param pixels  the 2-D array of RGB integers representing the color of
     *                each pixel
     */
    public static void drawImage(double x, double y, int[][] pixels) {
        if(ImageUtils.isBW(pixels))
            pixels = ImageUtils.convertToBW(pixels);  // map each pixel to black or white

        int height = pixels.length;
        // Width comes from the first row, so every row must have that length. The array must also
        // have at least one row, because pixels[0] throws on an empty array.
        int width = pixels[0].length;
        int[] pixelArray = new int[height * width];

        int index = 0;
        for(int[] colorRow : pixels)
            for(int color : colorRow) {
                // Arrays from readImage carry no alpha, and an alpha of 0 would draw nothing.
                // OR-ing in 0xFF000000 makes each pixel fully opaque, so 0x336699 becomes
                // 0xFF336699.
                pixelArray[index] = color | 0xFF000000;
                index++;
            }
        Bitmap bitmap = Bitmap.createBitmap(pixelArray, width, height, Bitmap.Config.ARGB_8888);
        Image image = new Image(new Point(x, y), bitmap);
        Shared.mainView.draw(image);
    }

    /**
     * Draws an image from the 2-D array of colors specified as RGB values in 1-D arrays
     * as returned by {@link #readImageRGB(String filename)}.
     * @param x  The x-value of the center of the image
     * @param y  The y-value of the center of the image
     * @param pixels  the 2-D array of pixels with the RGB values in 1-D arrays,
     *                e.g. {r-value, g-value, b-value}, of each pixel
     */
    public static void drawImage(double x, double y, int[][][] pixels) {
        int height = pixels.length;
        // The same shape rules apply: at least one row, every row as long as the first, and at
        // least three entries per pixel.
        int width = pixels[0].length;
        int[] pixelArray = new int[height * width];

        int index = 0;  // index into a 1-D array of pixels
        for(int[][] colorSlice : pixels)
            for(int[] color : colorSlice) {
                int r = color[0];
                int g = color[1];
                int b = color[2];
                // Color.rgb always produces an opaque pixel; each component is expected to be in 0
                // to 255.
                pixelArray[index] = Color.rgb(r, g, b);
                index++;
            }
        Bitmap bitmap = Bitmap.createBitmap(pixelArray, width, height, Bitmap.Config.ARGB_8888);
        Image image = new Image(new Point(x, y), bitmap);
        Shared.mainView.draw(image);
    }

    public static void playNotes(String notes) {
        // A new NotePlayer is made for each call.
        NotePlayer player = new NotePlayer();
        player.playNotes(notes);
    }
}
