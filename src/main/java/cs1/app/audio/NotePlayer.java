/*
 * Turns a string of note names into one array of sine samples, half a second per note, and hands
 * it to AudioUtils.playAudio, which replaces any sound or samples already playing. getFrequency
 * maps each name to hertz by counting semitones from A4.
 */
package cs1.app.audio;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays notes such as "C4 E4 G A#3 Bb" as tones of equal-tempered pitch (A4 = 440 Hz).
 */
public class NotePlayer {
    /** The length of each note, in seconds. */
    private static final double NOTE_SECONDS = 0.5;
    /**
     * The peak sample value stays below 32767, so the short cast in AudioUtils.playAudio never
     * wraps.
     */
    private static final double AMPLITUDE = 16000;
    // a letter, an optional sharp or flat, an optional octave
    private static final Pattern NOTE = Pattern.compile("([A-G])([#b]?)(\\d?)");

    /**
     * Gets a note's frequency.
     * @param note  a letter A to G, then # or b or nothing, then an octave (4 when none is given)
     * @return the frequency in Hz
     */
    private static double getFrequency(String note) {
        Matcher matcher = NOTE.matcher(note);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Cannot read the note \"" + note + "\"");
        }
        // semitones above C in the same octave
        int semitone = "C D EF G A B".indexOf(matcher.group(1));
        if (matcher.group(2).equals("#")) {
            semitone++;
        } else if (matcher.group(2).equals("b")) {
            // Cb gives -1, the pitch a semitone below that octave's C.
            semitone--;
        }
        int octave = matcher.group(3).isEmpty() ? 4 : Integer.parseInt(matcher.group(3));
        // C to A is nine semitones, so A4 gives an exponent of 0 and 440 Hz. For example, C4 is -9
        // semitones, and 440 × 2^(-9/12) ≈ 261.6 Hz.
        return 440 * Math.pow(2, (semitone - 9 + 12 * (octave - 4)) / 12.0);
    }

    /**
     * Plays the notes, separated by spaces, one after the other, each NOTE_SECONDS long.
     * @param notes  the notes
     */
    public void playNotes(String notes) {
        // Trimming first keeps a leading space from producing an empty first name. An all-blank
        // string still yields one empty name, which getFrequency rejects.
        String[] names = notes.trim().split("\\s+");
        // 22050 samples per note.
        int length = (int) (AudioUtils.SAMPLE_RATE * NOTE_SECONDS);
        int[] samples = new int[names.length * length];
        for (int n = 0; n < names.length; n++) {
            double frequency = getFrequency(names[n]);
            for (int i = 0; i < length; i++) {
                // i restarts at 0 for each note, so every tone begins at phase zero.
                samples[n * length + i] = (int) (AMPLITUDE
                        * Math.sin(2 * Math.PI * frequency * i / AudioUtils.SAMPLE_RATE));
            }
        }
        AudioUtils.playAudio(samples);
    }
}
