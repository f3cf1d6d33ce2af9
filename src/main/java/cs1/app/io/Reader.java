/*
 * Each read shows a non-cancelable dialog on the UI thread, then blocks the calling thread in
 * AppBlocker until a button or list item stores the answer and releases it. The answer passes
 * through one static field, so reads must not overlap. Reads must also come from the app's thread:
 * on the UI thread, the block would stop the dialog from ever being answered.
 */
package cs1.app.io;

import android.app.AlertDialog;
import android.widget.EditText;

import cs1.app.core.AppBlocker;
import cs1.app.core.Shared;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Reads the user's input in dialogs, holding the app's thread until it is given.
 * The dialogs close only through their buttons or items.
 */
public class Reader {
    private static Object answer;

    private static void answer(Object value) {
        // The answer is stored before release, so the blocked thread sees it once block returns.
        answer = value;
        AppBlocker.release();
    }

    private static Object ask(final String prompt, final Consumer<AlertDialog.Builder> setup) {
        Shared.uiThread.runOnUiThread(() -> {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(Shared.uiThread).setTitle(prompt).setCancelable(false);
            setup.accept(builder);
            builder.show();
        });
        AppBlocker.block();
        return answer;
    }

    public static String readString(String prompt) {
        return (String) ask(prompt, builder -> {
            EditText field = new EditText(Shared.uiThread);
            builder.setView(field)
                    .setPositiveButton("OK", (dialog, which) -> answer(field.getText().toString()));
        });
    }

    /**
     * Reads a string and converts it, asking again while it cannot be converted.
     */
    private static <T> T read(String prompt, Function<String, T> convert) {
        while (true) {
            try {
                // For example, an empty answer to readChar throws StringIndexOutOfBoundsException,
                // a subclass of IndexOutOfBoundsException, and "x" for readInt throws
                // NumberFormatException. Both ask again, while any other exception passes out.
                return convert.apply(readString(prompt));
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                // not what was asked for: ask again
            }
        }
    }

    public static char readChar(String prompt) {
        // The first character is taken as typed, even a space.
        return read(prompt, text -> text.charAt(0));
    }

    public static int readInt(String prompt) {
        // Only readInt trims explicitly; Double.parseDouble already ignores leading and trailing
        // whitespace.
        return read(prompt, text -> Integer.parseInt(text.trim()));
    }

    public static double readDouble(String prompt) {
        return read(prompt, Double::parseDouble);
    }

    public static boolean readBoolean(String prompt, String yesLabel, String noLabel) {
        return (Boolean) ask(prompt, builder -> builder
                .setPositiveButton(yesLabel, (dialog, which) -> answer(true))
                .setNegativeButton(noLabel, (dialog, which) -> answer(false)));
    }

    @SafeVarargs
    public static <T> T readSelection(String prompt, T... items) {
        String[] labels = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            // String.valueOf turns a null item into the label "null".
            labels[i] = String.valueOf(items[i]);
        }
        // The dialog answers with the index of the tapped item, which then picks the item itself.
        return items[(Integer) ask(prompt,
                builder -> builder.setItems(labels, (dialog, which) -> answer(which)))];
    }
}
