/*
 * Declares the Retrofit contract for the app's REST backend. Each abstract method pairs one Kotlin
 * call with an HTTP verb, a host-relative path under /api/v10, and optional path, query, header
 * and body parts, and Retrofit builds the implementation at runtime from these annotations. Calls
 * return RxJava 2 Single or Observable sources, so nothing is sent until a caller subscribes, and
 * each subscription issues its own request. Bodies are request model objects turned into JSON by
 * the converter the Retrofit instance was built with, and replies are parsed into the named
 * response types. The interface sets no base URL, token or timeout, so those come from how its
 * Retrofit instance and HTTP client are configured.
 */
package com.jalleto.mdrtmember.networking

import com.jalleto.mdrtmember.model.request.DeviceTokenRequest
import com.jalleto.mdrtmember.model.request.ReportRequest
import com.jalleto.mdrtmember.model.request.ResourceProgressRequest
import com.jalleto.mdrtmember.model.request.UserTimeZoneRequest
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.model.response.ResourcesResponse
import com.jalleto.mdrtmember.model.response.UserListResponse
import com.jalleto.mdrtmember.ui.authentication.request.ForgotPasswordRequest
import com.jalleto.mdrtmember.ui.authentication.request.LoginRequest
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkItemRequest
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkItemResponse
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkListResponse
import com.jalleto.mdrtmember.ui.comment.CommentsResponse
import com.jalleto.mdrtmember.ui.comment.PostCommentRequest
import com.jalleto.mdrtmember.ui.comment.PostCommentResponse
import com.jalleto.mdrtmember.ui.contentDetail.model.ResourceDetailResponse
import com.jalleto.mdrtmember.ui.dashboard.model.AnnouncementResponse
import com.jalleto.mdrtmember.ui.dashboard.model.DashboardMeetingCountdownResponse
import com.jalleto.mdrtmember.ui.dashboard.model.DashboardRowOrderResponse
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentResponse
import com.jalleto.mdrtmember.ui.dashboard.model.InterestTopicsResponse
import com.jalleto.mdrtmember.ui.dashboard.model.ThemesToExploreResponse
import com.jalleto.mdrtmember.ui.follow.FollowUserRequest
import com.jalleto.mdrtmember.ui.follow.HideUserRequest
import com.jalleto.mdrtmember.ui.guides.model.GuideBookmarkRequest
import com.jalleto.mdrtmember.ui.guides.model.GuideDetailResponse
import com.jalleto.mdrtmember.ui.guides.model.GuideResponse
import com.jalleto.mdrtmember.ui.guides.model.GuidesResponse
import com.jalleto.mdrtmember.ui.home.AppVersionResponse
import com.jalleto.mdrtmember.ui.home.ShowNotificationBadgeResponse
import com.jalleto.mdrtmember.ui.ideas.model.IdeaBookmarkRequest
import com.jalleto.mdrtmember.ui.ideas.model.IdeaLikeRequest
import com.jalleto.mdrtmember.ui.ideas.model.IdeaResponse
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSetBookmarkRequest
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSetResponse
import com.jalleto.mdrtmember.ui.ideas.model.IdeaViewedRequest
import com.jalleto.mdrtmember.ui.ideas.model.IdeasSetsResponse
import com.jalleto.mdrtmember.ui.interests.TopicsResponse
import com.jalleto.mdrtmember.ui.interests.UpdateTopicsRequest
import com.jalleto.mdrtmember.ui.location.model.UpdateUserLocationRequest
import com.jalleto.mdrtmember.ui.meetings.model.MeetingPlayResponse
import com.jalleto.mdrtmember.ui.meetings.model.MeetingsResponse
import com.jalleto.mdrtmember.ui.menu.model.MeetingContentResponse
import com.jalleto.mdrtmember.ui.menu.model.MeetingResponse
import com.jalleto.mdrtmember.ui.menu.model.MenuMediaResponse
import com.jalleto.mdrtmember.ui.menu.model.MenuMeetingsResponse
import com.jalleto.mdrtmember.ui.menu.model.MenuResponse
import com.jalleto.mdrtmember.ui.network.model.MemberSpotlightResponse
import com.jalleto.mdrtmember.ui.network.model.ProfileGroupDetailResponse
import com.jalleto.mdrtmember.ui.network.model.ProfileGroupResponse
import com.jalleto.mdrtmember.ui.network.model.ProfileGroupsResponse
import com.jalleto.mdrtmember.ui.network.model.RecentActivityResponse
import com.jalleto.mdrtmember.ui.notifications.NotificationCollectionResponse
import com.jalleto.mdrtmember.ui.productionActionPlan.ProductivityActionPlanResponse
import com.jalleto.mdrtmember.ui.profile.model.BlockUserRequest
import com.jalleto.mdrtmember.ui.profile.model.SkipProfileSetupRequest
import com.jalleto.mdrtmember.ui.profile.model.UserAnnualProductionResponse
import com.jalleto.mdrtmember.ui.profile.model.response.ProfileValuesResponse
import com.jalleto.mdrtmember.ui.profile.model.response.UnreadNotificationResponse
import com.jalleto.mdrtmember.ui.profile.model.response.UserProductionTrackerResponse
import com.jalleto.mdrtmember.ui.profile.model.response.UserProfileResponse
import com.jalleto.mdrtmember.ui.profile.tabs.commented.UserCommentResponse
import com.jalleto.mdrtmember.ui.profilev.UpdateUserProfileRequest
import com.jalleto.mdrtmember.ui.rituals.model.CreateUserPromptRequest
import com.jalleto.mdrtmember.ui.rituals.model.ProductionRecordAnswers
import com.jalleto.mdrtmember.ui.rituals.model.ProductionRecordTotalsResponse
import com.jalleto.mdrtmember.ui.rituals.model.ProductionRecordsResponse
import com.jalleto.mdrtmember.ui.rituals.model.UpdateProductionRecordResponse
import com.jalleto.mdrtmember.ui.rituals.model.UserPromptResponse
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseAPI
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseAnswers
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseUpdatedAnswers
import com.jalleto.mdrtmember.ui.rituals.model.UserResponses
import com.jalleto.mdrtmember.ui.search.model.SearchIdeasGuidesResponse
import com.jalleto.mdrtmember.ui.search.model.SearchQueriesResponse
import com.jalleto.mdrtmember.ui.search.model.SearchRequest
import com.jalleto.mdrtmember.ui.search.model.SearchResponse
import com.jalleto.mdrtmember.ui.settings.UpdatePrimaryLanguageRequest
import com.jalleto.mdrtmember.ui.settings.model.AdditionalLanguagesResponse
import com.jalleto.mdrtmember.ui.settings.model.PrimaryLanguageResponse
import com.jalleto.mdrtmember.ui.settings.model.UpdateAdditionalContentLanguagesRequest
import com.jalleto.mdrtmember.ui.settings.model.UpdatePrivacyRequest
import com.jalleto.mdrtmember.ui.settings.model.UpdateUserSettingRequest
import com.jalleto.mdrtmember.ui.settings.model.UserSettingResponse
import com.jalleto.mdrtmember.ui.themeChooser.ThemeCollectionResponse
import com.jalleto.mdrtmember.ui.themeFeed.model.CurrentThemeResponse
import com.jalleto.mdrtmember.ui.topicContentlist.model.response.TopicContentItemsResponse
import com.jalleto.mdrtmember.ui.topicContentlist.model.response.TopicResponse
import com.jalleto.mdrtmember.ui.widget.model.WidgetResourcesResponse

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Only an instance made by Retrofit.create for this interface can run these methods. Every path
 * starts with a slash, so Retrofit resolves it against the host of the base URL and drops any path
 * the base URL carries: a base URL ending in /x/ plus /api/v10/guides yields /api/v10/guides on
 * that host, not /x/api/v10/guides.
 */
interface NetworkingService {

    companion object {
        const val API_VERSION = "/api/v10"
        const val JSON_HEADER = "Content-Type: application/json"
        const val LANGUAGE_HEADER = "Accept-Language"
    }

    /**
     * A Single from Retrofit's RxJava adapter emits the parsed body once or signals an error. Each
     * subscriber therefore gets exactly one outcome, and a new subscription sends the request
     * again.
     */
    @Headers(JSON_HEADER)
    @POST("/api/v10/search/search_main")
    fun search(@Body request: SearchRequest): Single<SearchResponse>

    /**
     * The four paged search calls reuse the same SearchRequest body and differ only in path and
     * the page query. For example, page=3 sends POST /api/v10/search/members?page=3 with the body
     * unchanged.
     */
    @Headers(JSON_HEADER)
    @POST("/api/v10/search/members")
    fun searchForMembers(@Body request: SearchRequest, @Query("page") page: Int): Observable<UserListResponse>

    @Headers(JSON_HEADER)
    @POST("/api/v10/search/theme_contents")
    fun searchForThemeContents(@Body request: SearchRequest, @Query("page") page: Int): Observable<ResourcesResponse>

    @Headers(JSON_HEADER)
    @POST("/api/v10/search/weekly_themes")
    fun searchForWeeklyThemes(@Body request: SearchRequest, @Query("page") page: Int): Observable<ThemeCollectionResponse>

    @Headers(JSON_HEADER)
    @POST("/api/v10/search/ideas_and_guides")
    fun searchForIdeasAndGuides(@Body request: SearchRequest, @Query("page") page: Int): Observable<SearchIdeasGuidesResponse>

    @Headers(JSON_HEADER)
    @POST("/api/v10/search/clear_recent")
    fun clearRecentSearches(): Single<BasicResponse>

    @GET("/api/v10/search/suggestions")
    @Headers(JSON_HEADER)
    fun suggestedSearches(): Observable<SearchQueriesResponse>

    /**
     * language becomes the Accept-Language header for this request only and is sent alongside the
     * static JSON Content-Type. id fills {id}, so id=42 sends POST
     * /api/v10/theme_contents/42/comments.
     */
    @Headers(JSON_HEADER)
    @POST("/api/v10/theme_contents/{id}/comments")
    fun postComment(@Header(LANGUAGE_HEADER) language: String,
                    @Path("id") id: Int,
                    @Body request: PostCommentRequest): Observable<PostCommentResponse>

    /**
     * Parses into UserCommentResponse, the same type getUserCommentsCollection returns, so one
     * parser serves comments listed per content item and per user.
     */
    @GET("/api/v10/theme_contents/{id}/comments")
    @Headers(JSON_HEADER)
    fun getContentComments(@Header(LANGUAGE_HEADER) language: String, @Path("id") id: Int, @Query("page") page: Int): Observable<UserCommentResponse>

    /**
     * Comment reports and deletion address the comment by its own id under /comments, not under
     * the theme content that holds it.
     */
    @Headers(JSON_HEADER)
    @POST("/api/v10/comments/{id}/reports")
    fun reportComment(@Path("id") id: Int, @Body request: ReportRequest): Observable<CommentsResponse>

    @DELETE("/api/v10/comments/{id}")
    @Headers(JSON_HEADER)
    fun deleteComment(@Path("id") id: Int): Observable<CommentsResponse>

    @Headers(JSON_HEADER)
    @POST("/api/v10/device_tokens")
    fun sendDeviceToken(@Body request : DeviceTokenRequest): Observable<BasicResponse>

    @GET("/api/v10/app_version")
    @Headers(JSON_HEADER)
    fun appVersion():Single<AppVersionResponse>

    /**
     * PATCH with a JSON body; the request type resolves from this package, since it has no import.
     */
    @PATCH("/api/v10/suggested_members/cancel_suggested_member")
    @Headers(JSON_HEADER)
    fun cancelSuggestedMember(@Body request : CancelSuggestedMemberRequest): Observable<BasicResponse>

    // region Reference Center
    @GET("/api/v10/home_feed/row_order")
    @Headers(JSON_HEADER)
    fun dashboardRowOrder(): Single<DashboardRowOrderResponse>

    /**
     * Returns MenuMeetingsResponse, a different shape from the per-type MeetingResponse that
     * getMeeting returns.
     */
    @GET("/api/v10/meetings")
    @Headers(JSON_HEADER)
    fun meetings(): Single<MenuMeetingsResponse>

    /**
     * The two overloads below hit the same endpoint, and Kotlin picks one by argument count. Query
     * parameters follow parameter order, so page=1 and type "t" send ?page=1&type=t.
     */
    @GET("/api/v10/meetings/meeting_content")
    @Headers(JSON_HEADER)
    fun getMeetingContent(@Query("page") page: Int,
                          @Query("type") type: String): Single<MeetingContentResponse>

    /**
     * Same request as the overload above, with year added last: page=1, type "t" and a year value
     * send ?page=1&type=t&year=<value>.
     */
    @GET("/api/v10/meetings/meeting_content")
    @Headers(JSON_HEADER)
    fun getMeetingContent(@Query("page") page: Int,
                          @Query("type") type: String,
                          @Query("year") year: Int): Single<MeetingContentResponse>

    @GET("/api/v10/guides")
    @Headers(JSON_HEADER)
    fun getGuides(@Query("page") page: Int): Single<GuidesResponse>

    @GET("/api/v10/home_feed/magazines")
    @Headers(JSON_HEADER)
    fun getMagazineContent(@Query("page") page: Int): Single<MenuMediaResponse>

    @GET("/api/v10/home_feed/podcasts")
    @Headers(JSON_HEADER)
    fun getPodcastContent(@Query("page") page: Int): Single<MenuMediaResponse>

    /**
     * Reuses MeetingContentResponse, so the action-plan resources list parses with the same model
     * as meeting content pages.
     */
    @GET("/api/v10/productivity_action_plan/resources")
    @Headers(JSON_HEADER)
    fun getPapContent(@Query("page") page: Int): Single<MeetingContentResponse>

    @GET("/api/v10/productivity_action_plan")
    @Headers(JSON_HEADER)
    fun getProductivityActionPlan(): Single<ProductivityActionPlanResponse>

    /**
     * The guide id fills the path. A missing guide reaches the subscriber as an error, not as an
     * empty Single.
     */
    @GET("/api/v10/guides/{id}")
    @Headers(JSON_HEADER)
    fun getGuide(@Path("id") id: Int): Single<GuideDetailResponse>

    @HTTP(method = "GET", path = "/api/v10/bookmarks/most_referenced")
    @Headers(JSON_HEADER)
    fun mostReferencedBookmarks(): Single<BookmarkListResponse>

    /**
     * type is a String path segment that Retrofit URL-encodes. Characters such as spaces or
     * slashes in it are escaped and do not create new path segments.
     */
    @GET("/api/v10/meetings/{type}")
    @Headers(JSON_HEADER)
    fun getMeeting(@Path("type") type: String): Single<MeetingResponse>

    @HTTP(method = "GET", path = "/api/v10/bookmarked_objects")
    @Headers(JSON_HEADER)
    fun getBookmarks(@Query("page") page: Int): Single<BookmarkListResponse>

    /**
     * Through Retrofit's adapter, this Observable emits the one parsed body and then completes, or
     * errors. Callers should not expect a stream of updates.
     */
    @GET("/api/v10/theme_contents/{id}")
    @Headers(JSON_HEADER)
    fun getThemeContentDetail(@Header(LANGUAGE_HEADER) language: String, @Path("id") id: Int): Observable<ResourceDetailResponse>

    /**
     * bookmarkItem and deleteBookmark send the same BookmarkItemRequest to the same path and
     * differ only in verb. Both parse into BookmarkItemResponse, so callers handle add and remove
     * the same way.
     */
    @Headers(JSON_HEADER)
    @POST("/api/v10/bookmarks")
    fun bookmarkItem(@Header(LANGUAGE_HEADER) language: String, @Body request: BookmarkItemRequest): Single<BookmarkItemResponse>

    @HTTP(method = "DELETE", path = "/api/v10/bookmarks", hasBody = true)
    @Headers(JSON_HEADER)
    fun deleteBookmark(@Header(LANGUAGE_HEADER) language: String, @Body request: BookmarkItemRequest): Single<BookmarkItemResponse>

    /**
     * Progress is posted per theme content id, with the caller's language as Accept-Language. The
     * result is only a BasicResponse, so callers get no updated content back.
     */
    @Headers(JSON_HEADER)
    @POST("/api/v10/theme_contents/{id}/update_progress")
    fun updateContentProgress(@Header(LANGUAGE_HEADER) language: String, @Path("id") id: Int, @Body request: ResourceProgressRequest): Observable<BasicResponse>

    /**
     * Bookmarking and unbookmarking a guide share one path and one request type; the verb alone
     * decides which happens. Both return the updated GuideResponse.
     */
    @Headers(JSON_HEADER)
    @POST("/api/v10/guide_bookmarks")
    fun bookmarkGuide(@Body request: GuideBookmarkRequest): Single<GuideResponse>

    @Headers(JSON_HEADER)
    @HTTP(method = "DELETE", path = "/api/v10/guide_bookmarks", hasBody = true)
    fun unbookmarkGuide(@Body request: GuideBookmarkRequest): Single<GuideResponse>

    /**
     * Returns GuidesResponse, the same type as the paged getGuides, but this call takes no page
     * argument.
     */
    @GET("/api/v10/guide_bookmarks")
    @Headers(JSON_HEADER)
    fun bookmarkedGuides(): Single<GuidesResponse>

    @GET("/api/v10/home_feed/featured")
    @Headers(JSON_HEADER)
    fun featured(): Single<HomeContentResponse>

    @GET("/api/v10/home_feed/recently_added")
    @Headers(JSON_HEADER)
    fun recentlyAdded(): Single<HomeContentResponse>
    // endregion

    // region Home

    //region Rituals
    @Headers(JSON_HEADER)
    @POST("/api/v10/user_responses")
    fun createUserResponse(@Body userResponseAnswers: UserResponseAnswers): Single<UserResponseAPI>

    /**
     * Updates use UserResponseUpdatedAnswers, a different body type from the UserResponseAnswers
     * used to create, though both parse into UserResponseAPI.
     */
    @Headers(JSON_HEADER)
    @PATCH("/api/v10/user_responses/{id}")
    fun updateUserResponse(@Path("id") id: Int, @Body userResponseAnswers: UserResponseUpdatedAnswers): Single<UserResponseAPI>

    /**
     * Deletion returns the UserResponseAPI type too, not BasicResponse, so callers read the same
     * model after create, update or delete.
     */
    @DELETE("/api/v10/user_responses/{id}")
    @Headers(JSON_HEADER)
    fun deleteUserResponse(@Path("id") id: Int): Single<UserResponseAPI>

    @GET("/api/v10/user_responses")
    @Headers(JSON_HEADER)
    fun getUserResponses(@Query("page") page: Int): Single<UserResponses>

    @GET("/api/v10/meeting_insight_responses/{id}")
    @Headers(JSON_HEADER)
    fun getMeetingInsightResponses(@Path("id") meetingId: Int, @Query("page") page: Int): Single<UserResponses>

    @GET("/api/v10/user_prompts/{page}")
    @Headers(JSON_HEADER)
    fun getUserPrompt(@Path("page") id: Int): Single<UserPromptResponse>

    /**
     * POST on the same path pattern that getMeetingInsightResponses reads with GET. The meeting id
     * is the only input, sent with an empty body.
     */
    @Headers(JSON_HEADER)
    @POST("/api/v10/meeting_insight_responses/{id}")
    fun createMeetingInsightUserPrompt(@Path("id") meetingId: Int): Single<UserPromptResponse>

    @Headers(JSON_HEADER)
    @POST("/api/v10/user_prompts")
    fun createNewUserPrompt(@Body request: CreateUserPromptRequest): Single<UserPromptResponse>
    //endregion

    @GET("/api/v10/machine_learning/recommendations")
    @Headers(JSON_HEADER)
    fun topPicksForYou(): Single<HomeContentResponse>

    /**
     * Like topPicksForYou, this parses into HomeContentResponse, the shared shape for most home
     * feed rows.
     */
    @GET("/api/v10/machine_learning/member_like_you_recommendations")
    @Headers(JSON_HEADER)
    fun membersLikeYouContent(): Single<HomeContentResponse>

    @GET("/api/v10/home_feed/meeting_highlights")
    @Headers(JSON_HEADER)
    fun memberHighlights(): Single<HomeContentResponse>

    /**
     * The paged counterpart of memberHighlights. It hits a different path and parses into
     * MeetingsResponse rather than HomeContentResponse.
     */
    @GET("/api/v10/home_feed/paginated_meeting_highlights")
    @Headers(JSON_HEADER)
    fun getMeetingHighlights(@Query("page") page: Int): Observable<MeetingsResponse>

    @GET("/api/v10/home_feed/tot_meeting_highlights")
    @Headers(JSON_HEADER)
    fun totMeetingHighlights(): Single<HomeContentResponse>

    @GET("/api/v10/home_feed/tot_popular_content")
    @Headers(JSON_HEADER)
    fun totPopularContent(): Single<HomeContentResponse>

    @GET("/api/v10/home_feed/productivity_action_plan")
    @Headers(JSON_HEADER)
    fun getHomeFeedProductionActivityPlan(): Observable<HomeContentResponse>

    @GET("/api/v10/home_feed/trending_audio")
    @Headers(JSON_HEADER)
    fun trendingAudio(): Observable<HomeContentResponse>

    /**
     * The only trending call that parses into UserListResponse. The other trending rows return
     * HomeContentResponse.
     */
    @GET("/api/v10/home_feed/trending_members")
    @Headers(JSON_HEADER)
    fun trendingMembers(): Observable<UserListResponse>

    @GET("/api/v10/home_feed/trending_videos")
    @Headers(JSON_HEADER)
    fun trendingVideos(): Observable<HomeContentResponse>

    @GET("/api/v10/home_feed/trending_articles")
    @Headers(JSON_HEADER)
    fun trendingArticles(): Observable<HomeContentResponse>

    /**
     * Returns ResourcesResponse rather than HomeContentResponse, unlike the neighbouring home feed
     * rows.
     */
    @GET("/api/v10/home_feed/continue_watching")
    @Headers(JSON_HEADER)
    fun continueWatching(): Single<ResourcesResponse>

    @GET("/api/v10/home_feed/themes_to_explore")
    @Headers(JSON_HEADER)
    fun themesToExplore():Single<ThemesToExploreResponse>

    @GET("/api/v10/home_feed/interest_topics")
    @Headers(JSON_HEADER)
    fun interestTopics() : Observable<InterestTopicsResponse>

    @GET("/api/v10/home_feed/top_row")
    @Headers(JSON_HEADER)
    fun topRow():Single<HomeContentResponse>
    // endregion

    //region widget
    @GET ("/api/v10/widgets?size=small")
    /**
     * Retrofit accepts a fixed query string inside the relative URL, so every call sends
     * size=small and the method takes no arguments.
     */
    @Headers(JSON_HEADER)
    fun getSingleFeaturedResource() : Single<WidgetResourcesResponse>

    /**
     * The default values are filled in at Kotlin call sites. getWidgetResources(additionalCategory
     * = "c") sends ?size=large&additional_category=c&max_resource_count=5, in parameter order.
     * Java callers see only the three-parameter form and must pass every value.
     */
    @GET ("/api/v10/widgets")
    @Headers(JSON_HEADER)
    fun getWidgetResources(@Query("size") size : String = "large",
                           @Query("additional_category") additionalCategory: String,
                           @Query("max_resource_count") maxResourceCount: Int = 5
    ) : Single<WidgetResourcesResponse>
    //endregion

    //region LoginSSO
    @POST("/api/v10/user/remove_image")
    @Headers(JSON_HEADER)
    fun removeProfileImage(): Observable<UserInfoResponse>

    /**
     * Login posts the LoginRequest body and returns the same UserInfoResponse model that getUser,
     * followUser and the profile image calls return.
     */
    @POST("/api/v10/sessions")
    @Headers(JSON_HEADER)
    fun login(@Body request: LoginRequest): Observable<UserInfoResponse>

    /**
     * Sending a temporary password and updating the password share ForgotPasswordRequest as their
     * body. Only the path tells the server which action to take.
     */
    @POST("/api/v10/sessions/send_temp_password")
    @Headers(JSON_HEADER)
    fun sendTemporaryPassword(@Body request: ForgotPasswordRequest): Observable<BasicResponse>

    @POST("/api/v10/sessions/update_password")
    @Headers(JSON_HEADER)
    fun updatePassword(@Body request: ForgotPasswordRequest): Observable<BasicResponse>

    /**
     * profileValue is a free String placed in the path and URL-encoded, so the server decides
     * which value lists exist.
     */
    @GET("/api/v10/profile_values/{profile_value}")
    @Headers(JSON_HEADER)
    fun getProfileValues(@Path("profile_value") profileValue: String): Observable<ProfileValuesResponse>

    @GET("/api/v10/user/show_notification_badge")
    @Headers(JSON_HEADER)
    fun showNotificationBadge(): Observable<ShowNotificationBadgeResponse>

    @GET("/api/v10/user/has_unread_notifications")
    @Headers(JSON_HEADER)
    fun ifUserHasUnreadNotifications(): Observable<UnreadNotificationResponse>
    //endregion

    // region topic contentList
    @GET("/api/v10/tags/{tag_id}/theme_contents")
    @Headers(JSON_HEADER)
    fun getTopicContentCollection(@Path("tag_id") tagId: Int, @Query("page") page: Int): Observable<TopicContentItemsResponse>
    // end region

    //region Prod Records
    @GET("/api/v10/production_records/totals")
    @Headers(JSON_HEADER)
    fun productionRecordsTotals(): Single<ProductionRecordTotalsResponse>

    @GET("/api/v10/production_records")
    @Headers(JSON_HEADER)
    fun getProductionRecords(@Query("page") page: Int): Single<ProductionRecordsResponse>

    /**
     * PATCH with ProductionRecordAnswers. The record id in the path picks the record, and the
     * reply is the dedicated UpdateProductionRecordResponse.
     */
    @Headers(JSON_HEADER)
    @PATCH("/api/v10/production_records/{id}")
    fun updateProductionRecord(@Path("id") id: Int, @Body answers: ProductionRecordAnswers): Single<UpdateProductionRecordResponse>

    /**
     * Deletion reports only a BasicResponse, so callers must drop the record from any local list
     * themselves.
     */
    @DELETE("/api/v10/production_records/{id}")
    @Headers(JSON_HEADER)
    fun deleteProductionRecord(@Path("id") id: Int): Single<BasicResponse>
    //endregion

    //region ProfileV
    @GET("/api/v10/user/{user_id}")
    @Headers(JSON_HEADER)
    fun getUser(@Path("user_id") userId: Int): Observable<UserInfoResponse>

    /**
     * Updates go to PUT /api/v10/profile. skipUserSetupOption and uploadProfileImage instead PUT
     * to /api/v10/user.
     */
    @PUT("/api/v10/profile")
    @Headers(JSON_HEADER)
    fun updateProfile(@Body request: UpdateUserProfileRequest): Observable<BasicResponse>

    @GET("/api/v10/profile_groups")
    @Headers(JSON_HEADER)
    fun profileGroups(): Single<ProfileGroupsResponse>

    @GET("/api/v10/profile_groups/{id}")
    @Headers(JSON_HEADER)
    fun getProfileGroup(@Path("id") id: Int): Single<ProfileGroupResponse>

    /**
     * Two path values are encoded separately before the page query is added. id=5, group "g" and
     * page=2 send GET /api/v10/profile_groups/5/g?page=2.
     */
    @GET("/api/v10/profile_groups/{id}/{group}")
    @Headers(JSON_HEADER)
    fun getProfileGroupDetail(@Path("id") id: Int, @Path("group") group: String, @Query("page") page: Int): Single<ProfileGroupDetailResponse>

    /**
     * Same path as recentlyAdded above, plus a count query; count=10 sends ?count=10.
     */
    @GET("/api/v10/home_feed/recently_added")
    @Headers(JSON_HEADER)
    fun getRecentlyAdded(@Query("count") count: Int): Single<HomeContentResponse>
    //endregion

    //region theme chooser
    @GET("/api/v10/home_feed/all_themes")
    @Headers(JSON_HEADER)
    fun getAllThemes(@Query("page") page: Int): Single<ThemeCollectionResponse>

    @GET("/api/v10/weekly_themes")
    @Headers(JSON_HEADER)
    fun getWeeklyThemeCollection(@Query("page") page: Int): Observable<ThemeCollectionResponse>

    @GET("/api/v10/weekly_themes/{id}")
    @Headers(JSON_HEADER)
    fun getWeeklyTheme(@Path("id") id: Int): Observable<CurrentThemeResponse>

    @GET("/api/v10/current_theme")
    @Headers(JSON_HEADER)
    fun currentWeeklyTheme(): Observable<CurrentThemeResponse>
    //endregion

    //region notifications
    @GET("/api/v10/notifications")
    @Headers(JSON_HEADER)
    fun getNotificationsCollection(@Query("page") page: Int): Observable<NotificationCollectionResponse>

    /**
     * PATCH with no body marks one notification read by id; Retrofit sends an empty body.
     */
    @Headers(JSON_HEADER)
    @PATCH("/api/v10/notifications/{id}/mark_read")
    fun markNotificationRead(@Path("id") id: Int): Single<BasicResponse>
    //endregion

    //region user profile home
    @GET("/api/v10/user/{user_id}/profile")
    @Headers(JSON_HEADER)
    fun getProfile(@Path("user_id") userId: Int): Observable<UserProfileResponse>

    @GET("/api/v10/user/{user_id}/comments")
    @Headers(JSON_HEADER)
    fun getUserCommentsCollection(@Path("user_id") userId: Int, @Query("page") page: Int): Observable<UserCommentResponse>

    /**
     * Blocking and unblocking share BlockUserRequest and differ only by path.
     */
    @Headers(JSON_HEADER)
    @POST("/api/v10/user/block_user")
    fun blockUser( @Body request: BlockUserRequest) : Observable<BasicResponse>

    @Headers(JSON_HEADER)
    @POST("/api/v10/user/unblock_user")
    fun unblockUser( @Body request: BlockUserRequest) : Observable<BasicResponse>

    /**
     * JSON PUT to /api/v10/user. uploadProfileImage reaches the same path with a multipart body
     * instead.
     */
    @Headers(JSON_HEADER)
    @PUT("/api/v10/user")
    fun skipUserSetupOption(@Body skipProfileSetupRequest: SkipProfileSetupRequest): Observable<UserInfoResponse>

    @GET("/api/v10/user/activities")
    @Headers(JSON_HEADER)
    fun recentActivity():Single<RecentActivityResponse>

    @GET("/api/v10/suggested_members")
    @Headers(JSON_HEADER)
    fun suggestedMembers():Observable<UserListResponse>

    @GET("/api/v10/member_spotlight")
    @Headers(JSON_HEADER)
    fun memberSpotlight():Single<MemberSpotlightResponse>
    //endregion

    //region user profile follow feature
    @GET("/api/v10/user/{id}/followed_users")
    @Headers(JSON_HEADER)
    fun getFollowedUsers(@Path("id") id: Int, @Query("page") page: Int): Single<UserListResponse>

    @GET("/api/v10/user/{id}/followers")
    @Headers(JSON_HEADER)
    fun getFollowers(@Path("id") id: Int, @Query("page") page: Int): Single<UserListResponse>

    @GET("/api/v10/home_feed/members_you_should_follow")
    @Headers(JSON_HEADER)
    fun getMembersYouShouldFollow(@Query("page") page: Int): Single<UserListResponse>

    @POST("/api/v10/followings")
    @Headers(JSON_HEADER)
    fun followUser(@Body request: FollowUserRequest): Single<UserInfoResponse>

    @HTTP(method = "DELETE", path = "/api/v10/followings", hasBody = true)
    @Headers(JSON_HEADER)
    fun unfollowUser(@Body request: FollowUserRequest): Single<UserInfoResponse>

    @POST("/api/v10/hidden_user_records")
    @Headers(JSON_HEADER)
    fun hideUser(@Body request : HideUserRequest): Single<BasicResponse>

    @GET("/api/v10/lists/{id}/followers")
    @Headers(JSON_HEADER)
    fun getListFollowers(@Path("id") id: Int, @Query("page") page: Int): Observable<UserListResponse>

    @GET("/api/v10/liked_objects")
    @Headers(JSON_HEADER)
    fun getUserLikedContent(@Query("page") page: Int): Observable<HomeContentResponse>
    //endregion

    //region settings
    @GET("/api/v10/user/user_setting")
    @Headers(JSON_HEADER)
    fun userSettings(): Observable<UserSettingResponse>

    /**
     * updateUserPrivacy and updateUserSetting PUT different body types to the same user_setting
     * path. Both parse the updated UserSettingResponse.
     */
    @PUT("/api/v10/user/user_setting")
    @Headers(JSON_HEADER)
    fun updateUserPrivacy(@Body request: UpdatePrivacyRequest): Observable<UserSettingResponse>

    /**
     * No JSON header here. Retrofit builds a multipart body whose own Content-Type carries the
     * part boundary, and a static JSON Content-Type would replace it.
     */
    @PUT("/api/v10/user")
    @Multipart
    fun uploadProfileImage(@Part request: MultipartBody.Part): Observable<UserInfoResponse>

    @PUT("/api/v10/user/user_setting")
    @Headers(JSON_HEADER)
    fun updateUserSetting(@Body request: UpdateUserSettingRequest): Observable<UserSettingResponse>

    @PATCH("/api/v10/user/timezone")
    @Headers(JSON_HEADER)
    fun setUserTimezone(@Body request: UserTimeZoneRequest): Single<BasicResponse>

    @PATCH("/api/v10/user/location")
    @Headers(JSON_HEADER)
    fun updateUserLocation(@Body request: UpdateUserLocationRequest): Observable<BasicResponse>

    @GET("/api/v10/locale_languages/additional_languages")
    @Headers(JSON_HEADER)
    fun additionalLanguages(): Observable<AdditionalLanguagesResponse>

    /**
     * Setting additional languages returns the updated AdditionalLanguagesResponse, the same type
     * additionalLanguages reads, so callers can refresh from the reply.
     */
    @POST("/api/v10/locale_languages/set_additional_languages")
    @Headers(JSON_HEADER)
    fun setAdditionalContentLanguages(@Body request: UpdateAdditionalContentLanguagesRequest) : Observable<AdditionalLanguagesResponse>

    @GET("/api/v10/locale_languages/primary_language")
    @Headers(JSON_HEADER)
    fun primaryLanguage(): Observable<PrimaryLanguageResponse>

    /**
     * Like the setter above, this returns the updated PrimaryLanguageResponse rather than a bare
     * BasicResponse.
     */
    @POST("/api/v10/locale_languages/set_primary_language")
    @Headers(JSON_HEADER)
    fun setPrimaryLanguage(@Body request: UpdatePrimaryLanguageRequest) : Observable<PrimaryLanguageResponse>



    //endregion

    //region Dashboard
    @GET("/api/v10/home_feed/announcement_row")
    @Headers(JSON_HEADER)
    fun getAnnouncements() : Single<AnnouncementResponse>

    /**
     * Lists the users who clapped for one theme content, paged; id=3 and page=1 send ?page=1 on
     * /theme_contents/3/clapped_users.
     */
    @GET ("/api/v10/theme_contents/{id}/clapped_users")
    @Headers(JSON_HEADER)
    fun getContentClapUsers(@Path("id") id: Int, @Query("page") page: Int) : Single<UserListResponse>


    /**
     * A body-less POST carrying only the content id and the Accept-Language header. Retrofit
     * supplies the empty body.
     */
    @POST("/api/v10/theme_contents/{id}/claps")
    @Headers(JSON_HEADER)
    fun clapThemeContent(@Header(LANGUAGE_HEADER) language: String, @Path("id") id: Int): Observable<BasicResponse>

    @GET("/api/v10/meeting_countdowns")
    @Headers(JSON_HEADER)
    fun dashboardMeetingCountdown() : Single<DashboardMeetingCountdownResponse>
    //endregion

    //region Meeting Play
    @POST("/api/v10/meetings/{meeting_id}/meeting_play")
    @Headers(JSON_HEADER)
    fun getMeetingPlay(@Path("meeting_id") meetingId: Int) : Single<MeetingPlayResponse>


    //endregion

    @GET("/api/v10/home_feed/current_theme")
    @Headers(JSON_HEADER)
    fun currentTheme( ) : Observable<CurrentThemeResponse>

    //region topics
    @GET("/api/v10/tags")
    @Headers(JSON_HEADER)
    fun topics( ) : Observable<TopicsResponse>

    /**
     * PUT with no body. Only the tag id in the path tells the server which topic to change, and
     * Retrofit sends an empty body.
     */
    @PUT("/api/v10/tags/{id}")
    @Headers(JSON_HEADER)
    fun updateTopic( @Path("id") id: Int ) : Observable<TopicResponse>

    /**
     * Sends the whole UpdateTopicsRequest at once and receives the full TopicsResponse, the same
     * type topics returns.
     */
    @POST("/api/v10/tags/update_all")
    @Headers(JSON_HEADER)
    fun updateTopics( @Body request: UpdateTopicsRequest ) : Observable<TopicsResponse>
    //endregion
    
    //region ProductionActivityPlan
    @GET("/api/v10/user/annual_production")
    @Headers(JSON_HEADER)
    fun userAnnualProduction() : Observable<UserAnnualProductionResponse>

    /**
     * Reads the production tracker as an Observable that, through the adapter, emits one parsed
     * body and completes.
     */
    @GET("/api/v10/user/production_tracker")
    @Headers(JSON_HEADER)
    fun getUserProductionTracker() : Observable<UserProductionTrackerResponse>



    //endregion

    //region NAV BAR MENU
    @GET("/api/v10/home_feed/menu")
    @Headers(JSON_HEADER)
    fun menu(): Single<MenuResponse>
    //endregion

    //region ideas
    @GET("/api/v10/ideas_sets")
    @Headers(JSON_HEADER)
    fun getIdeasSets(@Query("page") page: Int): Single<IdeasSetsResponse>

    /**
     * Returns IdeaSetResponse, the same type the idea-set bookmark calls below return.
     */
    @GET("/api/v10/ideas_sets/{id}")
    @Headers(JSON_HEADER)
    fun getIdeaSet(@Path("id") id: Int): Single<IdeaSetResponse>

    @POST("/api/v10/idea_bookmarks")
    @Headers(JSON_HEADER)
    fun bookmarkIdea(@Body request: IdeaBookmarkRequest): Single<IdeaResponse>

    @HTTP(method = "DELETE", path = "/api/v10/idea_bookmarks", hasBody = true)
    @Headers(JSON_HEADER)
    fun unbookmarkIdea(@Body request: IdeaBookmarkRequest): Single<IdeaResponse>

    /**
     * Recording a view returns IdeaResponse, so the caller gets back the idea's updated state.
     */
    @POST("/api/v10/viewed_ideas")
    @Headers(JSON_HEADER)
    fun setIdeaViewed(@Body request: IdeaViewedRequest): Single<IdeaResponse>

    @POST("/api/v10/ideas_set_bookmarks")
    @Headers(JSON_HEADER)
    fun bookmarkIdeaSet(@Body request: IdeaSetBookmarkRequest): Single<IdeaSetResponse>

    /**
     * Mirrors unbookmarkIdea for whole sets: DELETE with an IdeaSetBookmarkRequest body, returning
     * IdeaSetResponse.
     */
    @HTTP(method = "DELETE", path = "/api/v10/ideas_set_bookmarks", hasBody = true)
    @Headers(JSON_HEADER)
    fun unbookmarkIdeaSet(@Body request: IdeaSetBookmarkRequest): Single<IdeaSetResponse>

    /**
     * Likes are posted as an IdeaLikeRequest body, and the reply parses into IdeaResponse like the
     * other idea calls.
     */
    @POST("/api/v10/idea_likes")
    @Headers(JSON_HEADER)
    fun likeIdea(@Body request: IdeaLikeRequest): Single<IdeaResponse>

    //endregion
}
