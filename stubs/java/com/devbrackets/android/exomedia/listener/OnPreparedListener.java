// Stand-in for ExoMedia's com.devbrackets.android.exomedia.listener.OnPreparedListener (4.x API):
// told when the VideoView's media is ready to play.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
