/*
 * Keeps the shapes that the app's thread adds or clears, and each change asks for a redraw. onDraw
 * paints the shapes in the order they were added, under the shared view matrix.
 */
package cs1.app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import cs1.app.Shape;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The view the app draws on: it shows the shapes drawn so far, the later ones on top.
 */
public class CS1AppView extends View {
    // added on the app's thread, drawn on the UI thread
    private final List<Shape> shapes = new CopyOnWriteArrayList<>();

    public CS1AppView(Context context) {
        super(context);
    }

    public void draw(Shape shape) {
        shapes.add(shape);
        // postInvalidate may be called from a thread other than the UI thread, unlike invalidate.
        postInvalidate();
    }

    public void clear() {
        shapes.clear();
        postInvalidate();
    }

    public List<Shape> getShapes() {
        return shapes;
    }

    @Override
    protected void onDraw(Canvas g) {
        // The matrix maps the app's coordinates onto the view. Shared's inverse matrix maps
        // touches back.
        g.concat(Shared.viewMatrix);
        for (Shape shape : shapes) {
            shape.draw(g);
        }
    }
}
