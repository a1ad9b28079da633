// Stand-in for ExoMedia's com.devbrackets.android.exomedia.listener.OnErrorListener (4.x API):
// told when the VideoView's media fails; returns whether the listener handled it.
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    boolean onError(Exception e);
}
