package cs1.app;

/**
 * Class used to get the results of a swipe.
 * Encapsulates two points: where the swipe started and where the swipe ended.
 * Also includes velocity in x and y direction, and the unit vectors in the x
 * and y direction from start to finish of the swipe.
 */
public class Swipe {
    private Point p1;
    private Point p2;
    private double dx;
    private double dy;
    private double vx;
    private double vy;
    /**
     * Null until setShape is called; the constructors never set it.
     */
    private Shape shape;

    /**
     * Constructs a Swipe from low-level types.
     * @param x1  the x of the start of the swipe
     * @param y1  the y of the start of the swipe
     * @param x2  the x of the end of the swipe
     * @param y2  the y of the end of the swipe
     * @param vx  the velocity in x of the swipe
     * @param vy  the velocity in y of the swipe
     */
    public Swipe(double x1, double y1, double x2, double y2, double vx, double vy) {
        this(new Point(x1, y1), new Point(x2, y2), vx, vy);
    }

    /**
     * Constructs a Swipe.
     * @param p1  the start of the swipe
     * @param p2  the end of the swipe
     * @param vx  the velocity in x of the swipe
     * @param vy  the velocity in y of the swipe
     */
    public Swipe(Point p1, Point p2, double vx, double vy) {
        // The points are kept by reference, and getStart and getEnd return these same objects.
        this.p1 = p1;
        this.p2 = p2;
        // Velocities are stored as given and are not derived from the two points.
        this.vx = vx;
        this.vy = vy;
        // dx and dy become the unit direction from start to end. For example, (0, 0) to (3, 4)
        // gives len 5, dx 0.6 and dy 0.8. If start and end coincide, len is 0 and both components
        // become NaN.
        dx = p2.getX() - p1.getX();
        dy = p2.getY() - p1.getY();
        double len = Math.sqrt(dx * dx + dy * dy);
        dx = dx / len;
        dy = dy / len;
    }

    /**
     * Gets the x value at the start of the swipe.
     * @return the x value at the start of the swipe
     */
    public double getStartX() {
        return p1.getX();
    }

    /**
     * Gets the y value at the start of the swipe.
     * @return the y value at the start of the swipe
     */
    public double getStartY() {
        return p1.getY();
    }

    /**
     * Gets the start of the swipe.
     * @return the point at the start of the swipe.
     */
    public Point getStart() {
        return p1;
    }

    /**
     * Gets the x value at the end of the swipe.
     * @return the x value at the end of the swipe.
     */
    public double getEndX() {
        return p2.getX();
    }

    /**
     * Gets the y value at the end of the swipe.
     * @return the y value at the end of the swipe.
     */
    public double getEndY() {
        return p2.getY();
    }

    /**
     * Gets the end of the swipe.
     * @return the point at the end of the swipe.
     */
    public Point getEnd() {
        return p2;
    }

    /**
     * Gets the velocity of the swipe in the x direction.
     * @return the velocity of the swipe in the x direction.
     */
    public double getVx() {
        return vx;
    }

    /**
     * Gets the velocity of the swipe in the y direction.
     * @return the velocity of the swipe in the y direction.
     */
    public double getVy() {
        return vy;
    }

    /**
     * Gets the change in x of the normalized unit vector from
     * the start of the swipe to the end.
     * @return the change in x of the normalized unit vector from
     * the start of the swipe to the end
     */
    public double getDx() {
        return dx;
    }

    /**
     * Gets the change in y of the normalized unit vector from
     * the start of the swipe to the end.
     * @return the change in y of the normalized unit vector from
     * the start of the swipe to the end
     */
    public double getDy() {
        return dy;
    }

    /**
     * Gets the shape touched when the swipe completed.
     * @return the shape touched when the swipe completed
     */
    public Shape getShape() {
        return shape;
    }

    /**
     * Sets the shape when the swipe completed.
     * @param s  the shape when the swipe completed
     */
    public void setShape(Shape s) {
        shape = s;
    }
}
