/*
 * An example run that draws a circle, a rectangle, a triangle, a pie, a line and a text. Each
 * takes a style string: a fill colour, an optional outline colour after a slash, and after the
 * colon the words filled or outlined, or a width.
 */
package cs1.app;

/**
 * The example app. CS1AppActivity creates the class that the manifest's label names and calls
 * its run(). To write your own app, copy this class under a new name and put that name in the
 * label of src/main/AndroidManifest.xml.
 */
public class MyApp {
    public MyApp() {
    }

    public void run() {
        canvas.drawCircle(80, 100, 50, "red/black: 3");
        canvas.drawRectangle(230, 100, 120, 80, "blue: filled");
        canvas.drawTriangle(40, 300, 140, 300, 90, 200, "green/black: 2");
        canvas.drawPie(230, 260, 60, 0, 270, "orange");
        canvas.drawLine(20, 350, 300, 350, "purple: 4");
        canvas.drawText(160, 400, "Hello, CS1!", "black: 30");
    }
}
