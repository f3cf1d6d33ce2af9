/*
 * Answers the app's read dialogs from the test thread as a user would and checks the values the
 * app receives. Each helper waits for the newest dialog to show, checks its title and that it
 * cannot be cancelled, then types, presses a button or picks an item and idles the main looper so
 * the answer reaches the app's thread. Answers must come in the order the app asks, since each
 * helper acts only on the latest dialog.
 */
package cs1.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The read dialogs, answered as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private final List<Object> results = new ArrayList<>();

    /** Waits for the app's dialog and checks that it asks the prompt and cannot be dismissed. */
    private static AlertDialog dialog(String prompt) {
        // Waiting for isShowing as well skips the dialog just answered, which stays the latest
        // until the next one appears.
        Launcher.idleWhile(() -> ShadowAlertDialog.getLatestAlertDialog() == null
                || !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(prompt, shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    private static void press(String prompt, int button) {
        dialog(prompt).getButton(button).performClick();
        // Idling runs the click's handling so the app's read returns before the next dialog is
        // awaited.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(String prompt, String text) {
        ((EditText) shadowOf(dialog(prompt)).getView()).setText(text);
        // The text is set in the dialog's field before OK is pressed, so the app reads it on the
        // press.
        press(prompt, DialogInterface.BUTTON_POSITIVE);
    }

    private static void pick(String prompt, int item) {
        shadowOf(dialog(prompt)).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readsWhatIsTypedAndAsksAgainForWhatCannotBeRead() {
        TestApp.start(() -> {
            results.add(canvas.readString("Name?"));
            results.add(canvas.readChar("Initial?"));
            results.add(canvas.readInt("Age?"));
            results.add(canvas.readDouble("Height?"));
        });
        type("Name?", "Ada");
        // An empty answer cannot give a char, so the same prompt comes back; "Lovelace" then gives
        // 'L', as the expected results show.
        type("Initial?", "");
        type("Initial?", "Lovelace");
        // "ten" is refused and asked again; " 36 " with its spaces is read as 36, and "tall" is
        // refused in the same way before 1.65.
        type("Age?", "ten");
        type("Age?", " 36 ");
        type("Height?", "tall");
        type("Height?", "1.65");
        Launcher.runApp();
        // Refused answers add nothing, so each read gives exactly one result.
        assertEquals(Arrays.asList("Ada", 'L', 36, 1.65), results);
    }

    @Test
    public void readsChoices() {
        TestApp.start(() -> {
            results.add(canvas.readBoolean("Go?", "Yes", "No"));
            results.add(canvas.readBoolean("Go?", "Yes", "No"));
            results.add(canvas.readSelection("Word?", "one", "two"));
            results.add(canvas.readSelection("Letter?", 'x', 'y'));
            results.add(canvas.readSelection("Number?", 1, 2, 3));
            results.add(canvas.readSelection("Size?", 0.5, 1.5));
        });
        // OK gives true and the negative button false.
        press("Go?", DialogInterface.BUTTON_POSITIVE);
        press("Go?", DialogInterface.BUTTON_NEGATIVE);
        // Items count from 0: item 1 of "one", "two" is "two", and item 2 of 1, 2, 3 is 3.
        pick("Word?", 1);
        pick("Letter?", 0);
        pick("Number?", 2);
        pick("Size?", 1);
        Launcher.runApp();
        assertEquals(Arrays.asList(true, false, "two", 'x', 3, 1.5), results);
    }
}
