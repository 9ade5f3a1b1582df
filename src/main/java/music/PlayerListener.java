package music;

/**
 * Hears the music controller: the song that starts, playing or paused, and how far the song has
 * got, in percent.
 */
public interface PlayerListener {
    /**
     * Sent when a song starts, with whether it plays at once.
     */
    void setSongInfo(String title, String artist, boolean playing);

    void setPlaying(boolean playing);

    void setPlaybackState(int progress, boolean playing);
}
