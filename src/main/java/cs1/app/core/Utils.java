/*
 * Converts between colour ints and the two kinds of colour names that style strings use: the
 * thirteen names, paired by index between NAMES and COLORS, and "rgb(r,g,b)" strings.
 */
package cs1.app.core;

import android.graphics.Color;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours by name or as "rgb(r,g,b)".
 */
public class Utils {
    private static final String[] NAMES = {"black", "white", "gray", "red", "green", "blue",
            "yellow", "cyan", "magenta", "orange", "pink", "purple", "brown"};
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.GRAY, Color.RED,
            Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, 0xFFFFA500,
            0xFFFFC0CB, 0xFF800080, 0xFFA52A2A};
    private static final Pattern RGB = Pattern.compile("rgb\\((\\d+),(\\d+),(\\d+)\\)");
    private static final Random random = new Random();

    /**
     * Gets the colour of a name such as "red" or of "rgb(23,55,97)".
     * @param color  the colour's name or rgb string
     * @return the opaque colour
     */
    public static int getColor(String color) {
        // Whitespace and case are removed first, so " RGB(1, 2, 3) " and "Red" both match.
        String plain = color.replaceAll("\\s", "").toLowerCase();
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(plain)) {
                return COLORS[i];
            }
        }
        Matcher rgb = RGB.matcher(plain);
        if (!rgb.matches()) {
            throw new IllegalArgumentException("Unknown color: \"" + color + "\"");
        }
        // Color.rgb sets alpha to 255, so the result is opaque.
        return Color.rgb(Integer.parseInt(rgb.group(1)), Integer.parseInt(rgb.group(2)),
                Integer.parseInt(rgb.group(3)));
    }

    /**
     * Gets the name of a colour where it has one, else its "rgb(r,g,b)" string.
     */
    public static String getColorName(int color) {
        // The exact int is compared, alpha included. For example, Color.RED gives "red", while a
        // translucent red falls through to the rgb form.
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == color) {
                return NAMES[i];
            }
        }
        // Alpha is left out of the rgb string.
        return "rgb(" + Color.red(color) + "," + Color.green(color) + "," + Color.blue(color) + ")";
    }

    public static String getRandomColor() {
        // Half the time a named colour, otherwise a random RGB, which getColorName still turns
        // into a name when it matches one exactly.
        if (random.nextBoolean()) {
            return NAMES[random.nextInt(NAMES.length)];
        }
        return getColorName(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
    }
}
