/*
 * Shows the content list for one topic passed in the navigation arguments, with a follow button,
 * paged loading and bookmark toggling for content items and guides. Setup in onViewCreated wires
 * TopicContentListActions for topic and page requests and BookmarksActions for bookmarks, then
 * asks for the first page. Each page response is turned into TopicContentItem objects on a
 * background AsyncTask, and setRecyclerContent merges them into one list that backs the adapter.
 * Bookmark changes reach the adapter through the shared FeedItemLiveData, the guides view model
 * and the result from the content detail screen.
 */
package com.jalleto.mdrtmember.ui.topicContentlist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.core.dagger.AppComponent;
import com.jalleto.mdrtmember.event.InterestsUpdatedEvent;
import com.jalleto.mdrtmember.fragment.BaseFragment;
import com.jalleto.mdrtmember.listener.EndlessScrollListener;
import com.jalleto.mdrtmember.model.FeedItem;
import com.jalleto.mdrtmember.model.Topic;
import com.jalleto.mdrtmember.model.enums.ContentType;
import com.jalleto.mdrtmember.networking.deserializer.TopicContentItemDeserializer;
import com.jalleto.mdrtmember.ui.allTopics.AllTopicsActivity;
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkEventSource;
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkItemResponse;
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksActions;
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksContract;
import com.jalleto.mdrtmember.ui.bookmarks.FeedItemLiveData;
import com.jalleto.mdrtmember.ui.bookmarks.FeedItemLiveDataWrapper;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity;
import com.jalleto.mdrtmember.ui.contentDetail.VideoFullscreenActivity;
import com.jalleto.mdrtmember.ui.guides.GuideTableOfContentsActivity;
import com.jalleto.mdrtmember.ui.guides.adapter.GuidesListListener;
import com.jalleto.mdrtmember.ui.guides.model.Guide;
import com.jalleto.mdrtmember.ui.guides.viewmodel.viewmodel.GuidesViewModel;
import com.jalleto.mdrtmember.ui.topicContentlist.model.TopicContentItem;
import com.jalleto.mdrtmember.ui.topicContentlist.model.response.TopicContentItemsResponse;
import com.jalleto.mdrtmember.ui.topicContentlist.model.response.TopicResponse;
import com.jalleto.mdrtmember.util.DialogUtils;
import com.jalleto.mdrtmember.util.MDRTAnalytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class TopicContentListFragment extends BaseFragment implements TopicContentListContract.Views,
        TopicContentListAdapter.Listener, GuidesListListener, BookmarksContract.Views {
    public static final String EXTRA_TOPIC_ITEM = "EXTRA_TOPIC_ITEM";
    /**
     * Pages are counted from 1; this value marks a full reload, which shows the spinner and
     * replaces the list.
     */
    private static final int FIRST_PAGE = 1;

    @BindView(R.id.rvContent)
    RecyclerView rvTopicList;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.tvTopicContentListTitle)
    TextView tvTopicTitle;
    @BindDrawable(R.drawable.shape_rect_radius_4_blue)
    Drawable shapeRectBlue;
    @BindDrawable(R.drawable.shape_rect_radius_4_white_outline)
    Drawable shapeRectWhiteOutline;
    @BindView(R.id.animatedSpinnerComponent)
    AnimatedSpinnerComponent animatedSpinnerComponent;

    private GuidesViewModel guidesViewModel;
    private Topic topic;
    private List<TopicContentItem> topicContentItems;
    private TopicContentListActions actions;
    private EndlessScrollListener endlessScrollListener;
    private BookmarksActions bookmarkActions;
    /**
     * Page number of the last response applied to the list, used by the scroll listener to pick
     * the next page.
     */
    private int currentPage = FIRST_PAGE;
    /**
     * Adapter position of the last content item opened, so its detail result can be written back
     * to the same row.
     */
    private int currentSelectedIndex;

    @OnClick(R.id.ivCloseButton)
    void onCloseButtonClicked() {
        // If there is no back stack entry to pop, the hosting activity is closed instead.
        if (!NavHostFragment.findNavController(this).popBackStack()) {
            closeScreen(requireActivity());
        }
    }

    @OnClick(R.id.tvFollow)
    void onFollowClicked() {
        actions.updateTopic(topic.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        // 1005 is the request code used when opening content detail, so the returned feed item
        // replaces the row at currentSelectedIndex.
        if (requestCode == 1005 && data != null) {
            if (rvTopicList.getAdapter() != null) {
                FeedItem updatedItem = (FeedItem) data.getSerializableExtra("EXTRA_FEED_ITEM");
                ((TopicContentListAdapter) rvTopicList.getAdapter()).updateItem(updatedItem, currentSelectedIndex);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_topic_content_list, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarColor(Color.BLACK);
        // Resetting the page and dropping the old list makes the first result after a view
        // recreation build a new adapter rather than append to a stale one.
        currentPage = FIRST_PAGE;
        topicContentItems = null;
        // Arguments are parsed first because setupActions requests contents by topic id and
        // setupUI reads the topic.
        parseExtras(getArguments());
        setupActions();
        setupUI();
        setupRecycler();
        setupBookmarkLiveData();
        sendAnalytics();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each actions object may be null if the view was never created, so each is checked before
        // its disposables are cleared.
        if (actions != null) {
            actions.clearDisposables();
        }
        if (bookmarkActions != null) {
            bookmarkActions.clearDisposables();
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    private void setupUI() {
        // With no arguments the topic stays null and the header and follow button keep their
        // layout defaults.
        if (topic != null) {
            tvTopicTitle.setText(topic.getName());
            tvCount.setText(getString(R.string.list_items_count, topic.getContent_count()));
            setupFollowButton();
        }
    }

    private void setupRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        rvTopicList.setLayoutManager(linearLayoutManager);
        endlessScrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                int pageToFetch;
                // When the listener's page is not ahead of the last loaded page, the next page
                // after currentPage is requested and restoreState is given that page and the item
                // count; for example currentPage 2 and page 2 fetch page 3, while page 4 is
                // fetched as is.
                if (page <= TopicContentListFragment.this.currentPage) {
                    pageToFetch = TopicContentListFragment.this.currentPage + 1;
                    restoreState(pageToFetch, totalItemsCount);
                } else {
                    pageToFetch = page;
                }
                TopicContentListFragment.this.getTopicContentsForPage(pageToFetch);
            }
        };
        rvTopicList.addOnScrollListener(endlessScrollListener);
    }

    private void setupActions() {
        actions = new TopicContentListActions(networkingService, this);
        bookmarkActions = new BookmarksActions(this, networkingService, sharedPrefsRepository, firebaseAnalytics);
        // The first page is requested here, before the view model is set up, so the spinner starts
        // as soon as actions exist.
        getTopicContentsForPage(FIRST_PAGE);

        // A custom factory is needed because GuidesViewModel takes the networking service in its
        // constructor.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new GuidesViewModel(networkingService);
            }
        };
        guidesViewModel = new ViewModelProvider(this, factory).get(GuidesViewModel.class);
        // The observer is tied to the view lifecycle and only acts once the adapter exists, that
        // is after the first page has arrived.
        guidesViewModel.getBookmarkGuideLiveData().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null && resource.getData() != null && rvTopicList.getAdapter() != null) {
                Guide guide = resource.getData().getGuide();
                ((TopicContentListAdapter) rvTopicList.getAdapter()).updateGuideBookmark(guide);
            }
        });
    }

    private void setupFollowButton() {
        // A followed topic shows the following label on the blue shape; otherwise the follow label
        // on the white outline.
        tvFollow.setText(topic.isFollowing() ? R.string.btn_following : R.string.btn_follow);
        tvFollow.setBackgroundDrawable(
                topic.isFollowing() ?
                        shapeRectBlue :
                        shapeRectWhiteOutline);
    }

    private void setupBookmarkLiveData() {
        // Bookmark changes published by this or other screens arrive here, and the adapter finds
        // the matching item and updates its bookmark state.
        FeedItemLiveData.INSTANCE.observe(getViewLifecycleOwner(), liveDataWrapper -> {
            FeedItem liveEventFeedItem = liveDataWrapper.getFeedItem();
            TopicContentListAdapter topicContentListAdapter = (TopicContentListAdapter) rvTopicList.getAdapter();
            if (topicContentListAdapter != null) {
                topicContentListAdapter.findAndUpdateItemBookmark(liveEventFeedItem);
            }
        });
    }

    private void sendAnalytics() {
        if (topic != null) {
            Bundle bundle = new Bundle();
            bundle.putString(MDRTAnalytics.TAG_NAME, topic.getName());
            firebaseAnalytics.logEvent("topic_select", bundle);
        }
    }

    private void getTopicContentsForPage(int page) {
        actions.getTopicThemeContents(topic.getId(), page);
        // The spinner is shown only for full reloads; later pages load quietly and
        // setRecyclerContent hides it either way.
        if (page == FIRST_PAGE) {
            animatedSpinnerComponent.toggleAnimation(true);
        }
    }

    /* Screen arguments. */
    private void parseExtras(@Nullable Bundle args) {
        if (args == null) return;
        topic = TopicContentListFragmentArgs.fromBundle(args).getTopic();
    }

    /**
     * The page number comes from the response metadata, not from the request, so it decides
     * whether the list is replaced or appended.
     */
    private void setRecyclerContent(List<TopicContentItem> topicContentItems, int currentPage) {
        this.currentPage = currentPage;
        animatedSpinnerComponent.toggleAnimation(false);
        // On the first result the received list itself becomes the backing list and is handed to a
        // new adapter.
        if (this.topicContentItems == null) {
            this.topicContentItems = topicContentItems;
            rvTopicList.setAdapter(new TopicContentListAdapter(topic, this.topicContentItems, this, this));
        } else {
            // A first-page result, such as the reload after following, clears the existing items
            // before adding the new ones.
            if (this.currentPage == FIRST_PAGE) {
                this.topicContentItems.clear();
            }
            this.topicContentItems.addAll(topicContentItems);
            // The whole data set is reported changed, for appends as well as replacements.
            Objects.requireNonNull(rvTopicList.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onTopicThemeContentsReceived(TopicContentItemsResponse topicContentItemsResponse) {
        // Items arrive as untyped objects, so they are turned into TopicContentItem off the main
        // thread, carrying the page from the response metadata.
        new TopicContentItemsDeserializerAsyncTask(requireActivity(), topicContentItemsResponse.getMeta().getCurrentPage())
                .execute(topicContentItemsResponse.getTopicContentItems());
    }

    @Override
    public void onTopicUpdated(TopicResponse topicResponse) {
        // The topic from the server replaces the local one so the follow state shown matches it.
        this.topic = topicResponse.getTopic();
        setupFollowButton();
        // After a follow change the list is reloaded from page 1.
        if (actions != null) {
            getTopicContentsForPage(FIRST_PAGE);
        }
        // The updated topic is returned to the hosting activity as its result, and a sticky event
        // lets other listeners refresh interests even if they register later.
        Intent data = new Intent();
        data.putExtra(EXTRA_TOPIC_ITEM, topic);
        requireActivity().setResult(Activity.RESULT_OK, data);
        EventBus.getDefault().postSticky(new InterestsUpdatedEvent());
    }

    private void goToItemContent(FeedItem feedItem, int index) {
        // The index is stored before launch because onActivityResult needs it to update the right
        // row.
        currentSelectedIndex = index;
        startActivityForResult(ContentDetailActivity.Companion.newIntent(requireContext(), feedItem, ""), 1005);
        requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }

    private void goToMediaPlayerView(@NonNull FeedItem feedItem) {
        // In power saving mode a dialog is shown and the player opens only from its callback; the
        // audio flag is passed for the dialog.
        if (!isPowerSaveMode()) {
            startActivity(VideoFullscreenActivity.newIntent(requireContext(), feedItem));
        } else {
            DialogUtils.createPowerSavingAlertDialog(requireContext(), () ->
                    startActivity(VideoFullscreenActivity.newIntent(requireContext(), feedItem)),
                    feedItem.getContentType().equals(ContentType.AUDIO)).show();
        }
        // The play event is logged as soon as playback is requested, including when the power
        // saving dialog is shown.
        Bundle bundle = new Bundle();
        bundle.putInt(MDRTAnalytics.CONTENT_ID, feedItem.getId());
        bundle.putString(MDRTAnalytics.CONTENT_NAME, feedItem.getTitle());
        firebaseAnalytics.logEvent("play_audio_video", bundle);
    }

    /* --- Callback Functions --- */
    @Override
    public void onTaggedItemClicked(TopicContentItem item, int index) {
        // Only content items open the detail screen; clicks on other item types are ignored.
        if (item.getItemType().equals(TopicContentItem.ItemType.CONTENT))
            goToItemContent((FeedItem) item, index);
    }

    @Override
    public void onPlayButtonClicked(TopicContentItem item) {
        goToMediaPlayerView((FeedItem) item);
    }

    @Override
    public void onBookmarkClicked(TopicContentItem item) {
        bookmarkActions.toggleBookmark((FeedItem) item, ((FeedItem) item).getLanguage());
    }

    @Override
    public void onTopicClicked(Topic topic) {
        // Another topic opens in a new activity with request code 1008, which onActivityResult
        // does not handle.
        startActivityForResult(TopicContentListActivity.newIntent(requireContext(), topic), 1008);
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onViewAllTopicsClicked() {
        startActivity(new Intent(requireContext(), AllTopicsActivity.class));
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void toggleBookmarkItemFailed(FeedItem feedItem) {
        // A failed toggle republishes the item so every observer shows its bookmark state again.
        updateBookmarkIcon(feedItem);
    }

    private void updateBookmarkIcon(@Nullable FeedItem topicFeedItem) {
        if (topicFeedItem == null) return;

        // Nothing is published for null items or while currentSelectedIndex is -1.
        if (currentSelectedIndex == -1) return;
        // Publishing through the shared live data, tagged as coming from topics, is how this
        // screen's own adapter is updated too, via setupBookmarkLiveData.
        FeedItemLiveData.INSTANCE.publishItem(new FeedItemLiveDataWrapper(topicFeedItem, BookmarkEventSource.TOPICS));
    }

    @Override
    public void onGuideClicked(Guide guide) {
        startActivity(GuideTableOfContentsActivity.newIntent(requireContext(), guide));
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onGuideBookmarkClicked(Guide guide) {
        // The view model sends the change and its live data, observed in setupActions, updates the
        // guide row.
        guidesViewModel.updateBookmark(guide);
    }

    @Override
    public void toggleLoadingDialog(boolean toggle) {

    }


    @Override
    public void showBookmarkItemSuccess(BookmarkItemResponse bookmarkItemResponse) {
        updateBookmarkIcon(bookmarkItemResponse.getFeedItem());
    }

    private class TopicContentItemsDeserializerAsyncTask extends AsyncTask<Object[], Void, ArrayList<TopicContentItem>> {
        /**
         * A weak reference keeps the task from holding the activity alive after it is destroyed.
         */
        final WeakReference<Activity> weakActivity;
        int page;

        TopicContentItemsDeserializerAsyncTask(Activity activity, int page) {
            weakActivity = new WeakReference<>(activity);
            this.page = page;
        }

        @Override
        protected ArrayList<TopicContentItem> doInBackground(Object[]... params) {
            Activity activity = weakActivity.get();
            // If the activity is gone or finishing, no work is done and null is returned.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                ArrayList<TopicContentItem> list = new ArrayList();
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(TopicContentItem.class, new TopicContentItemDeserializer());
                Gson gson = gsonBuilder.create();
                // Each non-null object is written back to JSON and read again with
                // TopicContentItemDeserializer, which picks the concrete item type; null entries
                // are skipped.
                for (Object object : params[0]) {
                    if (object != null)
                        list.add(gson.fromJson(new Gson().toJson(object), TopicContentItem.class));
                }
                return list;
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<TopicContentItem> feedItems) {
            Activity activity = weakActivity.get();
            // Results are delivered only while the activity is still alive, since
            // setRecyclerContent touches views.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                TopicContentListFragment.this.setRecyclerContent(feedItems, page);
        }
    }
}
