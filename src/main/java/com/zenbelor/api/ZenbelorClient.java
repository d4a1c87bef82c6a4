/*
 * Lazily created singleton facade over ZenbelorService. Most methods forward their arguments
 * unchanged, returning Retrofit Call objects from the deprecated methods and x_2 or Completable
 * from the others. A few add fixed values before forwarding: getChannelResponses and getTopics fix
 * the page size at 50, and the token and OAuth methods convert the resource type through
 * GridPropsResponseV5.getApiTypeFromResource. The transcript methods send no request; they only
 * format absolute URLs.
 */
package com.zenbelor.api;

import android.text.TextUtils;

import com.zenbelor.model.ChannelProps;
import com.zenbelor.model.ChannelToken;
import com.zenbelor.model.CreateVideoRequest;
import com.zenbelor.model.DataEnvelope;
import com.zenbelor.model.GridPropsResponseV5;
import com.zenbelor.model.LtiMessage;
import com.zenbelor.model.Mixtape;
import com.zenbelor.model.PagedResponse;
import com.zenbelor.model.PrivateShareToken;
import com.zenbelor.model.RecentGridV5;
import com.zenbelor.model.RecordingTracker;
import com.zenbelor.model.Report;
import com.zenbelor.model.ResponseV5;
import com.zenbelor.model.Sticker;
import com.zenbelor.model.StickerCategory;
import com.zenbelor.model.Student;
import com.zenbelor.model.Token;
import com.zenbelor.model.Topic;

import io.reactivex.Completable;
import io.reactivex.x_2;

import java.util.Locale;
import java.util.Map;

import retrofit2.Call;

public class ZenbelorClient {

    public static String DAILY = "daily";

    public static String WEEKLY = "weekly";

    /**
     * Stays null until the first getInstance call, then holds the one client that is reused.
     */
    private static ZenbelorClient instance;

    private final ZenbelorService service;

    private ZenbelorClient() {
        // Delegates to the private constructor below with a service built by
        // ZenbelorApi.createService.
        this(ZenbelorApi.createService(ZenbelorService.class, true));
    }

    public static ZenbelorClient getInstance() {
        if (instance == null) {
            instance = new ZenbelorClient();
        }

        return instance;
    }

    /**
     * A Retrofit Call sends nothing until the caller executes or enqueues it, and each Call can
     * run only once.
     */
    @Deprecated
    public Call<DataEnvelope<ChannelProps>> getChannelByToken(String publicChannelToken) {
        return service.getChannelByToken(publicChannelToken);
    }

    @Deprecated
    public Call<DataEnvelope<ChannelProps>> getChannelResponse(String publicChannelToken,
                                                               String responseToken) {
        return service.getChannelResponse(publicChannelToken, responseToken);
    }

    @Deprecated
    public Call<DataEnvelope<ResponseV5>> getChannelResponseById(long channelId,
                                                                 long responseId) {
        return service.getChannelResponseById(channelId, responseId);
    }

    /**
     * Forwards to getEmbedGrid, which sends the v1.2 Accept header.
     */
    public x_2<DataEnvelope<RecentGridV5>> getRecentGrid(String shortCode) {
        return service.getEmbedGrid(shortCode);
    }

    public x_2<DataEnvelope<LtiMessage>> getLtiMessage(String ltiToken) {
        return service.getLtiMessage(ltiToken);
    }

    /**
     * Email and frequency go into the query string as given, not into a body.
     */
    @Deprecated
    public Call<Void> subscribeChannelEmail(long channelId, String email, String frequency) {
        return service.subscribeChannelEmail(channelId, email, frequency);
    }

    @Deprecated
    public Call<Void> subscribeGridEmail(long gridId, String email, String frequency) {
        return service.subscribeGridEmail(gridId, email, frequency);
    }

    @Deprecated
    public Call<Void> subscribeTopicEmail(long topicId, String email, String frequency) {
        return service.subscribeTopicEmail(topicId, email, frequency);
    }

    @Deprecated
    public Call<Void> postRecordingStats(long gridId, RecordingTracker tracker) {
        return service.postRecordingStats(gridId, tracker);
    }

    /**
     * The Completable signals only completion or an error; any response body is ignored.
     */
    public Completable recordView(long channelId, long responseId) {
        return service.recordView(channelId, responseId);
    }

    /**
     * The boxed Longs are unboxed when passed to the service's long parameters, so a null argument
     * throws NullPointerException here. channelId fills the gridId path segment.
     */
    public x_2<DataEnvelope<PrivateShareToken>> createShareToken(Long channelId, Long videoId) {
        return service.createShareToken(channelId, videoId);
    }

    /**
     * channelId is unboxed in the same way. The service adds the v1.4 Accept header to this
     * request.
     */
    public x_2<DataEnvelope<ResponseV5>> createResponse(Long channelId,
                                                        CreateVideoRequest request) {
        return service.createResponse(channelId, request);
    }

    /**
     * Same endpoint as getMixtapeCall, returned as an Rx type instead of a Call.
     */
    public x_2<DataEnvelope<Mixtape>> getMixtape(long channelId) {
        return service.getMixtape(channelId);
    }

    @Deprecated
    public Call<DataEnvelope<Mixtape>> getMixtapeCall(long channelId) {
        return service.getMixtapeCall(channelId);
    }

    @Deprecated
    public Call<DataEnvelope<ChannelToken>> getChannelAccessToken(long channelId,
                                                                  String password) {
        return service.getChannelAccessToken(channelId, password);
    }

    public String getChannelResponseTranscriptVtt(long channelId, long responseId) {
        // Builds a URL and sends no request. The host is written here, not taken from the service.
        // For example, channel 12 and response 34 give
        // .../channels/12/responses/34/transcript.vtt.
        return String.format(Locale.getDefault(),
                "https://api.videoapp.example/api/channels/%1$d/responses/%2$d/transcript.vtt",
                channelId, responseId);
    }

    public x_2<PagedResponse<ResponseV5>> getChannelResponses(long channelId,
                                                              String searchQuery,
                                                              boolean featuredFirst,
                                                              boolean includeReplies) {
        // Null or empty search text becomes null, and Retrofit omits null query values, so an
        // empty search never sends q=.
        String query = TextUtils.isEmpty(searchQuery) ? null : searchQuery;
        // Fixes 50 results per page and passes no parent id, so parent_id is left out of the URL.
        return service.getChannelResponses(channelId, 50, null, query, featuredFirst,
                includeReplies);
    }

    public x_2<DataEnvelope<Report>> getReport(String reportToken) {
        return service.getReport(reportToken);
    }

    public x_2<DataEnvelope<Token>> createWsToken(String gridToken, String topic) {
        // Both values are sent as query parameters.
        return service.createWsToken(gridToken, topic);
    }

    public x_2<PagedResponse<StickerCategory>> getStickerCategories() {
        return service.getStickerCategories();
    }

    public x_2<PagedResponse<Sticker>> getStickersByCategory(int categoryId, int page,
                                                             String query) {
        // A null query is left out of the request, while page is always sent.
        return service.getStickersByCategory(categoryId, page, query);
    }

    public x_2<DataEnvelope<Student>> getCurrentStudent() {
        return service.getCurrentStudent();
    }

    @Deprecated
    public Call<DataEnvelope<Token>> createGridToken(
            String type,
            long id,
            String password,
            String ltiToken,
            String studentUid,
            String studentToken
    ) {
        // The resource type is converted before it fills the {type} path segment. Null credentials
        // are omitted from the query, and studentToken is sent as student_jwt.
        return service.createGridToken(
                GridPropsResponseV5.getApiTypeFromResource(type),
                id,
                password,
                ltiToken,
                studentUid,
                studentToken
        );
    }

    @Deprecated
    public Call<DataEnvelope<Token>> googleOauthCallback(String type, long id, String accessToken) {
        // Same type conversion as createGridToken; the access token travels as a query parameter.
        return service.googleOauthCallback(
                GridPropsResponseV5.getApiTypeFromResource(type),
                id,
                accessToken
        );
    }

    @Deprecated
    public Call<DataEnvelope<Token>> microsoftOauthCallback(
            String type,
            long id,
            String accessToken
    ) {
        // Identical to googleOauthCallback except for the microsoft_oauth2 path.
        return service.microsoftOauthCallback(
                GridPropsResponseV5.getApiTypeFromResource(type),
                id,
                accessToken
        );
    }

    public String getGridTopicTranscriptVtt(long gridId, long topicId) {
        // Grid counterpart of the channel transcript URL, built the same way without a request.
        return String.format(Locale.getDefault(),
                "https://api.videoapp.example/api/grids/%1$d/topics/%2$d/transcript.vtt",
                gridId, topicId);
    }

    public x_2<PagedResponse<Topic>> getTopics(long gridId,
                                                    Map<String, String> filters,
                                                    boolean onlyMyTopics) {
        // The filter entries become query parameters alongside a fixed per_page of 50, and
        // onlyMyTopics is sent as the ideas parameter.
        return service.getTopics(gridId, filters, 50, onlyMyTopics);
    }

    public x_2<PagedResponse<Topic>> getTopicsByUrl(String nextUrl) {
        // The URL is used as given through @Url, so an absolute URL bypasses the base URL.
        return service.getTopicsByUrl(nextUrl);
    }

    public String getGridResponseTranscriptTxt(long gridId, long responseId) {
        // Same as the grid .vtt URL except for the .txt extension.
        return String.format(Locale.getDefault(),
                "https://api.videoapp.example/api/grids/%1$d/responses/%2$d/transcript.txt",
                gridId, responseId);
    }

    public String getGridResponseTranscriptVtt(long gridId, long responseId) {
        return String.format(Locale.getDefault(),
                "https://api.videoapp.example/api/grids/%1$d/responses/%2$d/transcript.vtt",
                gridId, responseId);
    }

    public Completable reportView(long reportId, String reportToken) {
        // reportId fills the private_share_id path segment, and the token goes in the query.
        return service.reportView(reportId, reportToken);
    }

    public x_2<PagedResponse<Sticker>> getStickers(int page, String query) {
        // Forwards to getStickersPage.
        return service.getStickersPage(page, query);
    }

    @Deprecated
    public Call<DataEnvelope<GridPropsResponseV5>> getVanityGrid(String gridToken) {
        return service.getVanityGrid(gridToken);
    }

    @Deprecated
    public Call<DataEnvelope<GridPropsResponseV5>> getVanityGridResponse(
            String vanityToken,
            String responseToken
    ) {
        return service.getVanityGridResponse(vanityToken, responseToken);
    }

    /**
     * Reached only from the no-argument constructor, which supplies the built service.
     */
    private ZenbelorClient(ZenbelorService service) {
        this.service = service;
    }
}
