/*
 * Shows one talk entry handed over by the starting intent: its title, date and description as
 * text, plus a video played through the YouTube Android Player API. The player key comes from
 * AppPreferences and the video to load comes from the videolink extra. The playerInitialized flag
 * ties onCreate, onResume, the failure handler and onActivityResult together. Because of it the
 * player view is initialized again only after a failure or a recovery dialog, not on every resume.
 */
package com.MimeDex.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.MimeDex.R;
import com.MimeDex.preferences.AppPreferences;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class ActivityViewSpeaking extends YouTubeBaseActivity implements View.OnClickListener, YouTubePlayer.OnFullscreenListener, YouTubePlayer.OnInitializedListener {
    TextView description, date, title;
    ImageView backicon;
    private YouTubePlayerView youTubePlayerView;
    private boolean isFullscreen;
    private boolean playerInitialized;
    private YouTubePlayer.OnInitializedListener onInitializedListener;
    String dates, descriptions, Title, video_url, YouTubekey;
    AppPreferences appPreferences;
    /**
     * Request code for the error-recovery dialog, matched again in onActivityResult.
     */
    private static final int RECOVERY_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);
        init();


    }

    private void init() {
        description = findViewById(R.id.description);
        date = findViewById(R.id.date);
        title = findViewById(R.id.title);
        appPreferences = AppPreferences.getInstance(this);
        YouTubekey = appPreferences.getyoutubekey();
        youTubePlayerView = findViewById(R.id.youtubeplayer);
        backicon = findViewById(R.id.backicon);
        backicon.setOnClickListener(this);

        // setJustificationMode exists only from API 26, so older devices keep the default
        // ragged-right text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            description.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }


        // A missing extra leaves its string null, and a TextView given null shows empty text.
        dates = getIntent().getStringExtra("date");
        descriptions = getIntent().getStringExtra("description");
        video_url = getIntent().getStringExtra("videolink");
        Title = getIntent().getStringExtra("Title");
        title.setText(Title);
        date.setText(dates);
        description.setText(descriptions);
        youtubeintergration();
    }

    private void youtubeintergration() {
        // This listener loads the video on success and hands failures to the activity's handler.
        onInitializedListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                                YouTubePlayer youTubePlayer, boolean b) {
                youTubePlayer.loadVideo(video_url);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                YouTubeInitializationResult youTubeInitializationResult) {
                ActivityViewSpeaking.this.onInitializationFailure(provider, youTubeInitializationResult);
            }
        };
        // Set before initialize so that the onResume following onCreate skips a second initialize.
        // onInitializationFailure clears it so that the next resume retries.
        playerInitialized = true;
        youTubePlayerView.initialize(YouTubekey, onInitializedListener);
    }

    /**
     * Returns the player view as the provider that onActivityResult initializes again.
     */
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return youTubePlayerView;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backicon:
                onBackPressed();
                break;
        }
    }

    /**
     * Forces fullscreen, reports fullscreen changes to onFullscreen, and loads the video only on a
     * fresh start. When wasRestored is true the player keeps the video it already had.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        youTubePlayer.setFullscreen(true);
        youTubePlayer.setOnFullscreenListener(this);
        if (!wasRestored) {
            youTubePlayer.loadVideo(video_url);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        playerInitialized = false;
        // A recoverable error shows the library's own dialog, started with RECOVERY_REQUEST so its
        // outcome arrives in onActivityResult. Any other error just shows a long Error toast and
        // leaves the flag false.
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Retries initialization after the recovery dialog, whatever resultCode it returned.
        if (requestCode == RECOVERY_REQUEST) {
            playerInitialized = true;
            getYouTubePlayerProvider().initialize(YouTubekey, onInitializedListener);
        }
    }

    @Override
    public void onFullscreen(boolean _isFullscreen) {
        // Only records the player's current fullscreen state.
        isFullscreen = _isFullscreen;
    }


    @Override
    public void onResume() {
        super.onResume();
        // onCreate has already initialized the player, so a resume keeps the loaded video and
        // only starts the player again after a failed initialization.
        if (!playerInitialized) {
            playerInitialized = true;
            youTubePlayerView.initialize(YouTubekey, onInitializedListener);
        }

    }
}
