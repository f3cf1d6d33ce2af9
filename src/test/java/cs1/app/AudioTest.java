/*
 * Checks sound output from apps: file playback through MediaPlayer, and sample data that reaches
 * an AudioTrack. played collects every buffer written to any AudioTrack while an app runs to its
 * end and turns the bytes back into 16-bit samples in native byte order. That lets tests compare
 * loaded samples with what was played, and count the cycles of generated notes.
 */
package cs1.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import cs1.app.audio.AudioUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    /**
     * A one-slot holder: a lambda cannot assign a local variable, so the app's body stores the
     * loaded samples here for the test to check.
     */
    private final int[][] loaded = new int[1][];

    /**
     * The values loadAudio must return for samples.wav, including the 16-bit extremes 32767 and
     * -32768.
     */
    private static final int[] SAMPLES = {0, 1000, -1000, 32767, -32768, 5, -5, 0};

    /** The samples that reach the device, as 16-bit values. */
    private short[] played(Runnable body) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The listener gets every byte array written to an AudioTrack and appends it whole, so the
        // stream keeps the order of writes.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> bytes.write(data, 0, data.length));
        TestApp.runToEnd(body);
        ByteBuffer buffer = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.nativeOrder());
        // Two bytes for each 16-bit sample.
        short[] result = new short[buffer.capacity() / 2];
        buffer.asShortBuffer().get(result);
        return result;
    }

    @Test
    public void playsFilesAndMusic() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created while the app runs is kept in creation order, so index 0 is
        // playAudio's and index 1 is setBackgroundMusic's.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        TestApp.runToEnd(() -> {
            canvas.playAudio("samples.wav");
            canvas.setBackgroundMusic("samples.wav");
        });
        // The same asset opened as a descriptor gives the data source both players must have.
        DataSource file = DataSource.toDataSource(
                RuntimeEnvironment.getApplication().getAssets().openFd("samples.wav"));
        assertEquals(2, players.size());
        for (MediaPlayer player : players) {
            assertEquals(file, shadowOf(player).getDataSource());
            assertTrue(player.isPlaying());
        }
        assertFalse(players.get(0).isLooping());
        assertTrue(players.get(1).isLooping());

        // A second app run stops both; each player must then be in MediaPlayer's END state, the
        // state after release.
        TestApp.runToEnd(() -> {
            canvas.stopAudio();
            canvas.stopBackgroundMusic();
        });
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void loadedSamplesPlayBackUnchanged() {
        short[] played = played(() -> {
            loaded[0] = canvas.loadAudio("samples.wav");
            canvas.playAudio(loaded[0]);
        });
        assertArrayEquals(SAMPLES, loaded[0]);
        int[] back = new int[played.length];
        for (int i = 0; i < played.length; i++) {
            // Widening each short to int lets assertArrayEquals compare against the int samples.
            back[i] = played[i];
        }
        assertArrayEquals(SAMPLES, back);
    }

    @Test
    public void playsNotesAtTheirPitch() {
        List<String> errors = new ArrayList<>();
        short[] played = played(() -> {
            canvas.playNotes("C4 E4 G A4 C#5 Bb3");
            try {
                canvas.playNotes("C4 H2");
            } catch (IllegalArgumentException e) {
                errors.add(e.getMessage());
            }
        });
        // The expected pitch in hertz of each of the six notes; G with no octave is checked at
        // 392.00.
        double[] hertz = {261.63, 329.63, 392.00, 440.00, 554.37, 233.08};
        // Each note lasts half a second, so SAMPLE_RATE / 2 samples.
        int note = AudioUtils.SAMPLE_RATE / 2;
        assertEquals(hertz.length * note, played.length);
        for (int n = 0; n < hertz.length; n++) {
            // a sine rises through zero once a period
            int rises = 0;
            // Starting at n * note + 1 keeps each comparison inside one note. In half a second a
            // tone of f hertz rises through zero about f / 2 times: A4 at 440 Hz gives 220,
            // checked to within 1.
            for (int i = n * note + 1; i < (n + 1) * note; i++) {
                if (played[i - 1] < 0 && played[i] >= 0) {
                    rises++;
                }
            }
            assertEquals(hertz[n] / 2, rises, 1);
        }
        // The second call fails on H2 before any of its notes play, since the sample count above
        // matches only the six notes of the first call.
        assertEquals(List.of("Cannot read the note \"H2\""), errors);
    }
}
