/*
 * Holds at most one one-shot player, one looping music player and one sample track as static
 * state. Starting a sound file or samples first releases both the earlier sound and any samples
 * through stopAudio. Starting music releases only the earlier music, so a sound can play over
 * music but two of the same kind never overlap. Files are opened through the activity in
 * Shared.uiThread, which must be set before any call. loadAudio turns a WAV file into ints that
 * playAudio(int[]) plays back.
 */
package cs1.app.audio;

import android.content.res.AssetFileDescriptor;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;

import cs1.app.core.Shared;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Plays sound files from the app's assets, and sound samples.
 */
public class AudioUtils {
    /**
     * The samples per second of what playAudio(int[]) plays, and so of the WAV files that
     * loadAudio reads: 44100, of 16-bit mono PCM.
     */
    public static final int SAMPLE_RATE = 44100;

    private static MediaPlayer sound;
    private static MediaPlayer music;
    private static AudioTrack samples;

    private static MediaPlayer play(String filename, boolean looping) {
        try (AssetFileDescriptor file = Shared.uiThread.getAssets().openFd(filename)) {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(file);
            player.setLooping(looping);
            // prepare is synchronous, so start can follow at once.
            player.prepare();
            player.start();
            return player;
        } catch (IOException e) {
            // An unreadable or missing asset becomes an unchecked IllegalArgumentException that
            // names the file.
            throw new IllegalArgumentException("Cannot play the audio file " + filename, e);
        }
    }

    /** Plays a sound file in place of the sound before it, without waiting for it to end. */
    public static void playAudio(String filename) {
        // stopAudio also releases any samples track, so a file replaces samples as well.
        stopAudio();
        sound = play(filename, false);
    }

    /** Stops what playAudio started. */
    public static void stopAudio() {
        if (sound != null) {
            // Releasing frees the player even while it is playing. The field is nulled so that a
            // later stop does not release it again.
            sound.release();
            sound = null;
        }
        if (samples != null) {
            samples.release();
            samples = null;
        }
    }

    /** Plays a sound file over and over, in place of the music before it. */
    public static void setBackgroundMusic(String filename) {
        stopBackgroundMusic();
        music = play(filename, true);
    }

    public static void stopBackgroundMusic() {
        if (music != null) {
            music.release();
            music = null;
        }
    }

    /**
     * Reads the samples of a WAV file of 16-bit PCM.
     * @param filename  the name of the file in the app's assets
     * @return the samples, one int each
     */
    public static int[] loadAudio(String filename) {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (InputStream in = Shared.uiThread.getAssets().open(filename)) {
            byte[] buffer = new byte[8192];
            // The whole asset is copied into memory, 8 KB at a time, before parsing.
            for (int count; (count = in.read(buffer)) > 0; ) {
                file.write(buffer, 0, count);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read the audio file " + filename, e);
        }
        byte[] bytes = file.toByteArray();
        // WAV numbers are little-endian, so getInt and getShort read them in that order.
        ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // chunks follow "RIFF", the file's size and "WAVE": an id, a size, then the data
        int chunk = 12;
        // Skips chunks until the one named "data". For example, a 16-byte fmt chunk at offset 12
        // moves chunk to 12 + 8 + 16 = 36. A file without a data chunk ends in an
        // IndexOutOfBoundsException.
        while (!new String(bytes, chunk, 4, StandardCharsets.US_ASCII).equals("data")) {
            int size = wav.getInt(chunk + 4);
            // Chunk data is padded to an even length, hence size % 2.
            chunk += 8 + size + size % 2;
        }
        // Each 16-bit sample is two bytes, so half the data size is the sample count. Channels are
        // not split apart, so stereo samples come out interleaved.
        int[] result = new int[wav.getInt(chunk + 4) / 2];
        for (int i = 0; i < result.length; i++) {
            // getShort sign-extends, so every result lies in -32768..32767.
            result[i] = wav.getShort(chunk + 8 + 2 * i);
        }
        return result;
    }

    /**
     * Plays samples as 16-bit mono PCM at SAMPLE_RATE, in place of the sound before them,
     * without waiting for them to end.
     */
    public static void playAudio(int[] audio) {
        stopAudio();
        // Two bytes per sample, in the platform's native byte order.
        ByteBuffer bytes = ByteBuffer.allocate(2 * audio.length).order(ByteOrder.nativeOrder());
        for (int sample : audio) {
            // The cast keeps only the low 16 bits, so values outside -32768..32767 wrap around
            // rather than clip. For example, 40000 becomes -25536.
            bytes.putShort((short) sample);
        }
        // In static mode the buffer is sized to hold all the data, so the whole sound is written
        // once before play.
        samples = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bytes.capacity(), AudioTrack.MODE_STATIC);
        samples.write(bytes.array(), 0, bytes.capacity());
        samples.play();
    }
}
