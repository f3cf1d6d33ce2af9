/*
 * Draws a bitmap stretched to fill an axis-aligned rectangle. The public constructors load or take
 * the bitmap and choose the size, which defaults to the bitmap's own pixel size, and all of them
 * reach the private constructor, which builds the rectangle around the center. The corners live in
 * coords, so moving and scaling the rectangle also move and stretch the picture.
 */
package cs1.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import cs1.app.core.ImageUtils;

/**
 * A picture by its center and size, from an image file in the app's assets or from a Bitmap.
 */
public class Image extends Rectangle {
    private final Bitmap bitmap;

    public Image(double x, double y, String filename) {
        this(new Point(x, y), ImageUtils.getBitmap(filename));
    }

    public Image(Point cen, String filename, int width, int height) {
        this(cen, ImageUtils.getBitmap(filename), width, height);
    }

    public Image(Point cen, Bitmap bitmap) {
        this(cen, bitmap, bitmap.getWidth(), bitmap.getHeight());
    }

    private Image(Point cen, Bitmap bitmap, double width, double height) {
        super(cen.getX(), cen.getY(), width, height);
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas g) {
        // the rectangle's upper left and lower right corners
        RectF bounds = new RectF((float) coords[0], (float) coords[1], (float) coords[4], (float) coords[5]);
        // A null source rectangle draws the whole bitmap, scaled into bounds.
        g.drawBitmap(bitmap, null, bounds, null);
    }
}
