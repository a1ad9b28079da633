// Stand-in for ExoMedia's com.devbrackets.android.exomedia.ui.widget.VideoView (4.x API). The
// playback itself is the platform android.widget.VideoView (setVideoURI, setVideoPath, start,
// pause, isPlaying, stopPlayback, seekTo, getCurrentPosition, getDuration); this adds ExoMedia's
// no-argument prepared listener, its Exception error listener and its player volume.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends android.widget.VideoView {

    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private MediaPlayer mediaPlayer;
    private float volume = 1f;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            applyVolume();
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });
        // ExoMedia shows no error dialog of its own, so the platform one is always suppressed.
        super.setOnErrorListener((mp, what, extra) -> {
            if (onErrorListener != null) {
                onErrorListener.onError(new Exception("MediaPlayer error " + what + " (" + extra + ")"));
            }
            return true;
        });
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    /**
     * Keeps the volume and hands it to the current player. The callers pass the music stream's
     * index (0 to its max) while the player takes 0..1: 0 mutes, any other index plays at full
     * player volume, the loudness itself being the stream's.
     */
    public void setVolume(float volume) {
        this.volume = volume;
        applyVolume();
    }

    public float getVolume() {
        return volume;
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float level = Math.min(volume, 1f);
            try {
                mediaPlayer.setVolume(level, level);
            } catch (IllegalStateException e) {
                // The platform view has released this player (new media, stop, surface gone);
                // the next onPrepared applies the kept volume to its new one.
            }
        }
    }
}
