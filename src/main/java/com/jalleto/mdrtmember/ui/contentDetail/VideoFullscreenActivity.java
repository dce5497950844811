/*
 * Plays one content item or a playlist full screen through a media player service, and reports the
 * watched fraction of the current item to the server. onCreate reads the launch extras and builds
 * the service manager. The manager's callback then loads the media and adds this activity as a
 * player listener, so player events arrive only after that callback. State changes, item
 * transitions and onPause all lead to updateContentProgress, which sends position divided by
 * duration. The player view's buttons open a playlist screen, enter picture-in-picture or close,
 * and a local broadcast can end the task while in picture-in-picture.
 */
package com.jalleto.mdrtmember.ui.contentDetail;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralvirel.videoplayer.MediaPlayerItem;
import com.ralvirel.videoplayer.service.MediaPlayerServiceManager;
import com.ralvirel.videoplayer.ui.FullScreenMediaPlayerView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.activity.BaseActivity;
import com.jalleto.mdrtmember.core.dagger.AppComponent;
import com.jalleto.mdrtmember.model.ContentProgress;
import com.jalleto.mdrtmember.model.FeedItem;
import com.jalleto.mdrtmember.model.ImageInfo;
import com.jalleto.mdrtmember.model.enums.ContentType;
import com.jalleto.mdrtmember.model.request.ResourceProgressRequest;
import com.jalleto.mdrtmember.ui.contentDetail.model.ResourceDetailResponse;
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem;
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentResponse;
import com.jalleto.mdrtmember.util.MDRTAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class VideoFullscreenActivity extends BaseActivity implements ResourceDetailContract.Views,
        FullScreenMediaPlayerView.PlaylistListener,
        FullScreenMediaPlayerView.PipButtonListener,
        FullScreenMediaPlayerView.CloseListener, Player.EventListener {

    /**
     * Keys for the launch extras; the newIntent builders write them, and onCreate and setupMedia
     * read them back.
     */
    private static final String EXTRA_START_INDEX = "EXTRA_START_INDEX";
    private static final String EXTRA_CONTENT_TYPE = "EXTRA_CONTENT_TYPE";
    private static final String EXTRA_AUTO_PLAY_NEXT = "EXTRA_AUTO_PLAY_NEXT";
    private static final String EXTRA_RESUME_PROGRESS = "EXTRA_RESUME_PROGRESS";
    private static final String EXTRA_CONTENT_DETAIL = "EXTRA_CONTENT_DETAIL";
    private static final String EXTRA_PLAYLIST = "EXTRA_PLAYLIST";
    private MediaPlayerServiceManager mediaPlayerServiceManager;
    private ContentType contentType;
    private ContentProgress contentProgress;
    /**
     * Last fraction sent by updateContentProgress; onPlaybackStateChanged declares its own local
     * variable with this name.
     */
    private float currentProgress;
    private boolean isInPipMode;
    private int startIndex;
    /**
     * When true, the first playback state change with a known duration seeks to the saved
     * fraction, and then this is cleared.
     */
    private boolean resumeProgress = false;
    private boolean isBound;
    /**
     * A FeedItem or a HomeContentItem in single-item mode, null in playlist mode; any value that
     * is not a FeedItem is cast to HomeContentItem.
     */
    private Object contentItem;
    private ResourceDetailContract.Actions actions;
    /**
     * Playlist mode source; its home content list is kept index-aligned with the player's windows.
     */
    private HomeContentResponse mediaList;
    /**
     * Index of the playing item in mediaList; it is -1 until onCreate copies the start index into
     * it.
     */
    private int currentIndex = -1;
    private boolean isAudio;

    @BindView(R.id.fullScreenMediaPlayerView)
    FullScreenMediaPlayerView playerView;
    /**
     * Registered with LocalBroadcastManager only while in picture-in-picture, and unregistered on
     * leaving it.
     */
    private BroadcastReceiver exitPipReceiver;

    /**
     * Single-item launch; the content type comes from the item, and the resume flag is absent, so
     * it is read as false.
     */
    public static Intent newIntent(Context context, FeedItem feedItem) {
        Intent intent = new Intent(context, VideoFullscreenActivity.class);
        intent.putExtra(EXTRA_CONTENT_DETAIL, feedItem);
        intent.putExtra(EXTRA_CONTENT_TYPE, feedItem.getContentType());
        return intent;
    }

    /**
     * Same as the launch above, with resumeProgress set, so playback jumps to the item's saved
     * percentage once its duration is known.
     */
    public static Intent newIntent(Context context, FeedItem feedItem, boolean resumeProgress) {
        Intent intent = new Intent(context, VideoFullscreenActivity.class);
        intent.putExtra(EXTRA_CONTENT_DETAIL, feedItem);
        intent.putExtra(EXTRA_CONTENT_TYPE, feedItem.getContentType());
        intent.putExtra(EXTRA_RESUME_PROGRESS, resumeProgress);
        return intent;
    }

    /**
     * HomeContentItem holds a raw content type, which ContentType.valueFor converts before it is
     * stored.
     */
    public static Intent newIntent(Context context, HomeContentItem contentItem) {
        Intent intent = new Intent(context, VideoFullscreenActivity.class);
        intent.putExtra(EXTRA_CONTENT_DETAIL, contentItem);
        intent.putExtra(EXTRA_CONTENT_TYPE, ContentType.valueFor(contentItem.getContentType()));
        return intent;
    }

    public static Intent newIntent(Context context, HomeContentItem contentItem, boolean resumeProgress) {
        Intent intent = new Intent(context, VideoFullscreenActivity.class);
        intent.putExtra(EXTRA_CONTENT_DETAIL, contentItem);
        intent.putExtra(EXTRA_CONTENT_TYPE, ContentType.valueFor(contentItem.getContentType()));
        intent.putExtra(EXTRA_RESUME_PROGRESS, resumeProgress);
        return intent;
    }

    /**
     * Playlist launch. No content detail extra is set, and that absence sends setupMedia into its
     * list branch; startIndex picks the first window to play.
     */
    public static Intent newIntent(Context context, HomeContentResponse mediaList, ContentType contentType, boolean autoPlayNext, int startIndex) {
        Intent intent = new Intent(context, VideoFullscreenActivity.class);
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_PLAYLIST, mediaList);
        intent.putExtra(EXTRA_CONTENT_TYPE, contentType);
        args.putBoolean(EXTRA_AUTO_PLAY_NEXT, autoPlayNext);
        args.putInt(EXTRA_START_INDEX, startIndex);
        intent.putExtras(args);
        return intent;
    }

    /**
     * Handles the item picked on the playlist screen by finding it in mediaList by object id and
     * restarting that window from its default position; a result without data does nothing.
     */
    ActivityResultLauncher<Intent> playListResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            HomeContentItem playlistItem = (HomeContentItem) data.getExtras().get("com.jalleto.mdrtmember.ui.contentDetail.ARG_FEED_ITEM");
                            // The loop does not stop at a match, so if ids repeat, the player ends
                            // on the last matching index.
                            for (int i = 0; i < mediaList.getHomeContent().size(); i++) {
                                if (playlistItem.getObjectId() == mediaList.getHomeContent().get(i).getObjectId()) {
                                    if (mediaPlayerServiceManager.getPlayer() != null) {
                                        mediaPlayerServiceManager.getPlayer().seekToDefaultPosition(i);
                                        mediaPlayerServiceManager.getPlayer().play();
                                    }
                                }
                            }
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_fullscreen);
        ButterKnife.bind(this);
        // Progress updates are sent through this actions object.
        actions = new ContentDetailActions(this, networkingService);

        // Without extras, no service manager is created. onPause, onNewIntent and progress
        // updates check for a null mediaPlayerServiceManager.
        if (getIntent().getExtras() != null) {
            contentItem = getIntent().getExtras().get(EXTRA_CONTENT_DETAIL);
            mediaList = (HomeContentResponse) getIntent().getExtras().get(EXTRA_PLAYLIST);
            contentType = (ContentType) getIntent().getExtras().get(EXTRA_CONTENT_TYPE);
            startIndex = getIntent().getExtras().getInt(EXTRA_START_INDEX, 0);
            resumeProgress = getIntent().getExtras().getBoolean(EXTRA_RESUME_PROGRESS, false);
            currentIndex = startIndex;
            // Media loading and listener registration wait for this callback; setupMedia re-reads
            // the same extras that were just read here.
            mediaPlayerServiceManager = new MediaPlayerServiceManager(this, this, playerView, () -> {
                setupMedia(getIntent());
                setupListeners();
            });
        }

        playerView.setCloseListener(this);
        playerView.setPlaylistListener(this);
        playerView.setPipButtonListener(this);

        // isAudio only picks the analytics screen and event names.
        if (contentType != null && contentType.equals(ContentType.AUDIO)) {
            isAudio = true;
        }

        // finishAndRemoveTask also removes the task, so the picture-in-picture window does not
        // stay behind in recents.
        exitPipReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finishAndRemoveTask();
            }
        };

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new launch replaces what is playing; it is ignored if the manager was never created.
        super.onNewIntent(intent);
        if (mediaPlayerServiceManager != null) {
            setupMedia(intent);
        }
    }

    /**
     * Every extra is read again, so values left from an earlier intent are overwritten, and
     * missing ones become null, 0 or false.
     */
    private void setupMedia(Intent intent) {
        if (intent.getExtras() != null) {
            contentItem = intent.getExtras().get(EXTRA_CONTENT_DETAIL);
            mediaList = (HomeContentResponse) intent.getExtras().get(EXTRA_PLAYLIST);
            contentType = (ContentType) intent.getExtras().get(EXTRA_CONTENT_TYPE);
            startIndex = intent.getExtras().getInt(EXTRA_START_INDEX, 0);
            resumeProgress = intent.getExtras().getBoolean(EXTRA_RESUME_PROGRESS, false);
            currentIndex = startIndex;
            // A content detail extra means single-item mode and a playlist extra means list mode.
            // With neither, nothing is loaded, but the pending intent is still set.
            if (contentItem != null) {
                String title;
                String mediaUrl, soundtrackUrl;
                ImageInfo image;
                if (contentItem instanceof FeedItem) {
                    title = ((FeedItem) contentItem).getTitle();
                    mediaUrl = ((FeedItem) contentItem).getMediaUrl();
                    soundtrackUrl = ((FeedItem) contentItem).getSoundtrackUrl();
                    image = ((FeedItem) contentItem).getImageInfo();
                    contentProgress = ((FeedItem) contentItem).getContentProgress();
                } else {
                    title = ((HomeContentItem) contentItem).getTitle();
                    mediaUrl = ((HomeContentItem) contentItem).getMediaUrl();
                    soundtrackUrl = ((HomeContentItem) contentItem).getSoundtrackUrl();
                    image = ((HomeContentItem) contentItem).getImageInfo();
                    contentProgress = ((HomeContentItem) contentItem).getContentProgress();
                }

                // The media URL is preferred over the soundtrack URL; with neither, an empty URI
                // is passed to the player.
                String url = "";
                if (mediaUrl != null) {
                    url = mediaUrl;
                } else if (soundtrackUrl != null) {
                    url = soundtrackUrl;
                }

                MediaPlayerItem item = new MediaPlayerItem(Uri.parse(url));
                item.setTitle(title);
                item.setArtist(getString(R.string.mdrt));

                // The resume seek is not done here; it waits in onPlaybackStateChanged until the
                // duration is known.
                mediaPlayerServiceManager.setMediaPlayerItem(item, true, 0L);
                setPlayerViewDefaultImage(image);

            } else {
                if (mediaList != null) {
                    List<MediaPlayerItem> mediaPlayerItems = new ArrayList<>();
                    // Items are added in list order so window i matches getHomeContent().get(i),
                    // which onMediaItemTransition, onPlayerError and the playlist result rely on.
                    for (HomeContentItem item : mediaList.getHomeContent()) {
                        String url = "";
                        if (item.getMediaUrl() != null) {
                            url = item.getMediaUrl();
                        } else if (item.getSoundtrackUrl() != null) {
                            url = item.getSoundtrackUrl();
                        }
                        MediaPlayerItem playerItem = new MediaPlayerItem(Uri.parse(url));
                        if (item.getTitle() != null) {
                            playerItem.setTitle(item.getTitle());
                        }
                        playerItem.setArtist(getString(R.string.mdrt));
                        mediaPlayerItems.add(playerItem);
                    }
                    mediaPlayerServiceManager.setMediaPlayerItems(mediaPlayerItems, true, 0, 0L);
                    // Moves to the start window; currentIndex must be within the list, or
                    // get(currentIndex) below throws.
                    mediaPlayerServiceManager.getPlayer().seekTo(currentIndex, 0);
                    setPlayerViewDefaultImage(mediaList.getHomeContent().get(currentIndex).getImageInfo());
                }
            }

            // Set after every media load; the wrapped intent names this activity and carries no
            // extras.
            mediaPlayerServiceManager.setPendingIntent(createPendingIntent());
        }
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes every call update one shared PendingIntent
     * rather than add another.
     */
    private PendingIntent createPendingIntent() {
        return PendingIntent.getActivity(this, 0, new Intent(this, VideoFullscreenActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setAnalyticsCurrentScreen(isAudio ? MDRTAnalytics.Screen.screenNamePlayAudio : MDRTAnalytics.Screen.screenNamePlayVideo, MDRTAnalytics.Screen.classNamePlayMedia);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Progress is saved whenever the activity pauses, which also happens on entering
        // picture-in-picture.
        updateContentProgress();
        // The off-screen event is logged only when playback is still running as the activity
        // pauses.
        if (mediaPlayerServiceManager != null && mediaPlayerServiceManager.getPlayer() != null && mediaPlayerServiceManager.getPlayer().isPlaying()) {
            firebaseAnalytics.logEvent(isAudio ? "audio_screen_off" : "video_screen_off", null);
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * Called from the service callback; if the player is still null, no listener is added and no
     * player events reach this activity.
     */
    private void setupListeners() {
        Player player;
        player = mediaPlayerServiceManager.getPlayer();
        if (player != null) {
            player.addListener(this);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        FeedItem item = new FeedItem();
        switch (state) {
            case Player.STATE_BUFFERING:
                // Buffering keeps currentIndex in step with the player, for example after it moves
                // to the next window by itself.
                currentIndex = mediaPlayerServiceManager.getPlayer().getCurrentWindowIndex();
                break;
            case Player.STATE_READY:
                break;
            case Player.STATE_ENDED:
                updateContentProgress();
                return;
            default:
                return;
        }
        if (mediaPlayerServiceManager.getPlayer() != null) {
            // A saved resume position is applied once, and only once getDuration is known, so the
            // stored fraction can become milliseconds.
            // For example, 0.25 of a 600000 ms item seeks to 150000 ms. The flag is then cleared
            // so later state changes do not seek again.
            if (resumeProgress && contentItem != null && contentProgress != null
                    && mediaPlayerServiceManager.getPlayer().getDuration() > 0) {
                float currentProgress;
                if (contentItem instanceof FeedItem) {
                    currentProgress = ((FeedItem) contentItem).getContentProgress().getPercentage().floatValue();
                } else {
                    currentProgress = ((HomeContentItem) contentItem).getContentProgress().getPercentage().floatValue();
                }
                // Seeks within startIndex, which is 0 in single-item mode because those launches
                // set no start index.
                mediaPlayerServiceManager.getPlayer().seekTo(startIndex, (long) (currentProgress * mediaPlayerServiceManager.getPlayer().getDuration()));
                resumeProgress = false;
            }
        }
        updateContentProgress();
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
        if (mediaItem != null && mediaList != null) {
            updateContentProgress();
            if (mediaPlayerServiceManager.getPlayer() != null) {
                currentIndex = mediaPlayerServiceManager.getPlayer().getCurrentWindowIndex();
                setPlayerViewDefaultImage(mediaList.getHomeContent().get(currentIndex).getImageInfo());
            }
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        isInPipMode = isInPictureInPictureMode;
        playerView.setShowController(!isInPipMode);
        if (isInPipMode) {
            IntentFilter filter = new IntentFilter("com.jalleto.mdrtmember.EXIT_PIP_ACTION");
            LocalBroadcastManager.getInstance(this).registerReceiver(exitPipReceiver, filter);
        } else {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(exitPipReceiver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isInPipMode) {
            finishAndRemoveTask();
        }
    }

    @Override
    public void showResourceDetail(ResourceDetailResponse requestedDeeplinkResourceItem, String screenName) {

    }

    @Override
    public void resourceNotFound() {

    }

    @Override
    public void resourceLiked() {

    }

    /**
     * Loads the image's mobile URL as a bitmap and gives it to the player view as default artwork;
     * null image info leaves the current artwork unchanged.
     */
    private void setPlayerViewDefaultImage(ImageInfo imageInfo) {
        if (imageInfo != null) {
            // Glide refuses to start a load for a destroyed activity, so the load is skipped once
            // this one is destroyed.
            if (!isDestroyed()) {
                Glide.with(this)
                        .asBitmap()
                        .load(imageInfo.getMobileUrl())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                                playerView.setDefaultArtwork(bitmapDrawable);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

            }
        }
    }

    /**
     * Uses the single item when it is set, else the playlist entry at currentIndex. The app
     * language is only a starting value; an item's own language replaces it even when that is
     * null, and a null language stops the request.
     */
    private void updateContentProgress() {
        Integer id = null;
        String language = appSharedPrefs.getCurrentAppLanguage();
        if (contentItem != null) {
            if (contentItem instanceof FeedItem) {
                id = ((FeedItem) contentItem).getId();
                language = ((FeedItem) contentItem).getLanguage();
            } else {
                id = ((HomeContentItem) contentItem).getObjectId();
                language = ((HomeContentItem) contentItem).getLanguage();
            }
        } else {
            if (mediaList != null && !mediaList.getHomeContent().isEmpty()) {
                // The modulo keeps the index inside the list; for example, currentIndex 5 with 3
                // items reads item 2.
                int index = currentIndex % mediaList.getHomeContent().size();
                id = mediaList.getHomeContent().get(index).getObjectId();
                language = mediaList.getHomeContent().get(index).getLanguage();
            }
        }

        Player player = mediaPlayerServiceManager != null ? mediaPlayerServiceManager.getPlayer() : null;
        if (id != null && player != null && language != null && player.getDuration() > 0) {
            // Before the duration is known, getDuration is C.TIME_UNSET, which is a large negative
            // number, so nothing is sent until it is known.
            currentProgress = (float) player.getContentPosition() / player.getDuration();
            // A position of 90000 ms in a 360000 ms item sends 0.25, the fraction that the resume
            // seek multiplies back by the duration.
            ResourceProgressRequest body = new ResourceProgressRequest(currentProgress);
            actions.updateContentProgress(id, body, language);
        }
    }

    /**
     * Brings the first of the app's tasks whose base intent has the launcher category to the
     * front, with no transition animation, so closing this screen shows that task.
     */
    private void navToLauncherTask(@NonNull Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();

        for (ActivityManager.AppTask task : appTasks) {
            Intent baseIntent = task.getTaskInfo().baseIntent;
            Set<String> categories = baseIntent.getCategories();

            if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
                task.moveToFront();
                overridePendingTransition(0, 0);
                break;
            }
        }
    }

    @Override
    public void onPlaylistButtonClicked() {
        if (mediaList != null) {
            if (mediaPlayerServiceManager.getPlayer() != null) {
                mediaPlayerServiceManager.getPlayer().pause();
                mediaPlayerServiceManager.showForegroundNotification(false);

                Intent intent = ContentPlaylistActivity.Companion.newIntent(this, mediaList, currentIndex + 1);
                playListResultLauncher.launch(intent);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        }
    }

    @Override
    public void onPlayerError(@NonNull ExoPlaybackException error) {
        if (mediaList != null) {
            if (mediaPlayerServiceManager.getPlayer() != null) {
                if (!mediaList.getHomeContent().isEmpty()) {
                    mediaPlayerServiceManager.getPlayer().removeMediaItem(currentIndex);
                    mediaList.getHomeContent().remove(currentIndex);
                    mediaPlayerServiceManager.getPlayer().prepare();
                }
            }
        }
        if (mediaList != null && mediaList.getHomeContent().isEmpty()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (getApplicationContext() != null) {
            navToLauncherTask(getApplicationContext());
        }
        finish();
    }

    @Override
    public void onCloseButtonClicked() {
        onBackPressed();
    }

    @Override
    public void onPipButtonClicked() {
        PictureInPictureParams.Builder pipBuilder = new PictureInPictureParams.Builder();
        enterPictureInPictureMode(pipBuilder.build());
    }

}
