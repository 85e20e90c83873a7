// Stand-in for the YouTube Android Player API's YouTubePlayerView: "plays" a video by showing its id; no network.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final TextView screen;
    private final Player player = new Player();

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        screen.setGravity(Gravity.CENTER);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // This always succeeds at once and ignores the developer key, unlike the library, which
        // checks the key.
        listener.onInitializationSuccess(this, player, false);
    }

    public String getVideoId() {
        return player.videoId;
    }

    private class Player implements YouTubePlayer {
        private String videoId;
        private OnFullscreenListener fullscreenListener;

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            screen.setText("Playing: " + videoId);
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            // This only notifies the listener, and the view's layout does not change.
            if (fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }
    }
}
