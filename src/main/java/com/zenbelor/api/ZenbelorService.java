/*
 * Retrofit interface declaring the backend endpoints in two styles: Call for the deprecated ones,
 * and x_2 or Completable for the rest. Paths that start with a slash resolve from the host root,
 * while paths without one resolve against the base URL's path. Some methods fix an Accept header
 * version through @Headers; the client class adds page sizes and type conversion before calling
 * them.
 */
package com.zenbelor.api;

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

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ZenbelorService {

    /**
     * A POST with no body; both values go in the query string.
     */
    @POST("api/ws")
    x_2<DataEnvelope<Token>> createWsToken(@Query("grid_token") String gridToken,
                                                @Query("topic") String topic);

    /**
     * Same path template as getMixtapeCall and getChannelByToken, filled here with a numeric id.
     */
    @GET("/api/channels/{channelId}")
    x_2<DataEnvelope<Mixtape>> getMixtape(@Path("channelId") long mixtapeId);

    // STUDENTS
    @GET("api/students/me")
    x_2<DataEnvelope<Student>> getCurrentStudent();

    /**
     * The token fills the path directly.
     */
    @GET("api/lti/messages/{token}")
    x_2<DataEnvelope<LtiMessage>> getLtiMessage(@Path("token") String ltiToken);
    // END STUDENTS

    // RESPONSES
    @GET("api/channels/{channelId}/responses")
    x_2<PagedResponse<ResponseV5>> getChannelResponses(@Path("channelId") long mixtapeId,
                                                            @Query("per_page") int perPage,
                                                            @Query("parent_id") Long parentId,
                                                            @Query("q") String query,
                                                            @Query("featured_first")
                                                                    boolean featuredFirst,
                                                            @Query("include_replies")
                                                                    boolean includeReplies);

    @POST("api/channels/{mixtapeId}/responses/{responseId}/views")
    Completable recordView(@Path("mixtapeId") long mixtapeId,
                            @Path("responseId") long responseId);

    /**
     * The parameter named mixtapeId fills the gridId path segment.
     */
    @POST("api/grids/{gridId}/responses/{responseId}/share_tokens")
    x_2<DataEnvelope<PrivateShareToken>> createShareToken(@Path("gridId") long mixtapeId,
                                                                @Path("responseId") long responseId);

    /**
     * The only endpoint here that sends the v1.4 Accept header; the others that set a version use
     * v1.2.
     */
    @Headers("Accept: application/vnd.zenbelor.v1.4")
    @POST("api/grids/{gridId}/responses")
    x_2<DataEnvelope<ResponseV5>> createResponse(@Path("gridId") long gridId,
                                                      @Body CreateVideoRequest createVideoRequest);

    // STICKERS
    @Deprecated
    @GET("/api/sticker_categories")
    x_2<PagedResponse<StickerCategory>> getStickerCategories();

    /**
     * The page number is always sent, and a null q is omitted.
     */
    @Deprecated
    @GET("/api/stickers")
    x_2<PagedResponse<Sticker>> getStickersPage(@Query("page") int stickerPage,
                                                     @Query("q") String query);

    /**
     * The category id fills the path; paging and search work as in getStickersPage.
     */
    @Deprecated
    @GET("/api/sticker_categories/{categoryId}/stickers")
    x_2<PagedResponse<Sticker>> getStickersByCategory(
            @Path("categoryId") int categoryId,
            @Query("page") int stickerPage,
            @Query("q") String query);

    // EMBED
    @Headers("Accept: application/vnd.zenbelor.v1.2")
    @GET("/api/embed/vanity_tokens/{token}")
    x_2<DataEnvelope<RecentGridV5>> getEmbedGrid(@Path("token") String token);

    /**
     * A POST whose only data is the report_token query value.
     */
    @POST("api/reports/{private_share_id}/views")
    Completable reportView(@Path("private_share_id") long privateShareId,
                                    @Query("report_token") String reportToken);

    /**
     * The report token fills the path segment.
     */
    @GET("api/reports/{token}")
    x_2<DataEnvelope<Report>> getReport(@Path("token") String reportToken);

    /**
     * Takes a string token in the same slot that getMixtape fills with a number.
     */
    @GET("/api/channels/{channelToken}")
    Call<DataEnvelope<ChannelProps>> getChannelByToken(
            @Path("channelToken") String publicChannelToken);

    @GET("/api/channels/{channelId}")
    Call<DataEnvelope<Mixtape>> getMixtapeCall(@Path("channelId") long mixtapeId);

    /**
     * Both tokens fill path segments, so they are URL-encoded by Retrofit.
     */
    @GET("/api/channels/{channelToken}/responses/{responseToken}")
    Call<DataEnvelope<ChannelProps>> getChannelResponse(
            @Path("channelToken") String publicChannelToken,
            @Path("responseToken") String responseToken);

    @GET("/api/vanity_tokens/{token}")
    @Headers("Accept: application/vnd.zenbelor.v1.2")
    Call<DataEnvelope<GridPropsResponseV5>> getVanityGrid(
            @Path("token") String token);

    @GET("/api/vanity_tokens/{token}/responses/{responseToken}")
    @Headers("Accept: application/vnd.zenbelor.v1.2")
    Call<DataEnvelope<GridPropsResponseV5>> getVanityGridResponse(
            @Path("token") String token,
            @Path("responseToken") String responseToken);

    /**
     * Unlike the string-token variants, this path has no leading slash, so it resolves against the
     * base URL's path.
     */
    @GET("api/channels/{channelId}/responses/{responseId}")
    Call<DataEnvelope<ResponseV5>> getChannelResponseById(
            @Path("channelId") long mixtapeId, @Path("responseId") long responseId);

    /**
     * Email and frequency are sent as query parameters on an otherwise empty POST.
     */
    @POST("api/channels/{channelId}/email_subscriptions")
    Call<Void> subscribeChannelEmail(
            @Path("channelId") long mixtapeId,
            @Query("email") String studentEmail,
            @Query("frequency") String frequency
    );

    /**
     * Grid version of the subscription call, with the same query parameters.
     */
    @POST("api/grids/{gridId}/email_subscriptions")
    Call<Void> subscribeGridEmail(
            @Path("gridId") long gridId,
            @Query("email") String studentEmail,
            @Query("frequency") String frequency
    );

    /**
     * Topic version of the subscription call, with the same query parameters.
     */
    @POST("api/topics/{topicId}/email_subscriptions")
    Call<Void> subscribeTopicEmail(
            @Path("topicId") long topicId,
            @Query("email") String studentEmail,
            @Query("frequency") String frequency
    );

    /**
     * The tracker is sent as the request body through the converter the Retrofit instance is built
     * with.
     */
    @POST("/api/grids/{gridId}/recording_stats")
    Call<Void> postRecordingStats(@Path("gridId") long gridId, @Body RecordingTracker tracker);


    /**
     * The password is sent as a query value named password, even though its Java parameter is
     * called response.
     */
    @POST("/api/channels/{channelId}/access_tokens")
    Call<DataEnvelope<ChannelToken>> getChannelAccessToken(
            @Path("channelId") long mixtapeId,
            @Query("password") String response
    );

    /**
     * {type} takes the already converted resource type. Null query values are omitted, so only the
     * supplied credentials are sent.
     */
    @POST("/api/{type}/{id}/tokens")
    Call<DataEnvelope<Token>> createGridToken(
            @Path("type") String type,
            @Path("id") long id,
            @Query("password") String password,
            @Query("lti_token") String ltiToken,
            @Query("student_uid") String studentUid,
            @Query("student_jwt") String studentJwt
    );

    /**
     * The access token goes in the query string of this POST.
     */
    @POST("/api/{type}/{id}/google_oauth2/callback")
    Call<DataEnvelope<Token>> googleOauthCallback(
            @Path("type") String type,
            @Path("id") long id,
            @Query("access_token") String accessToken
    );

    /**
     * Mirrors googleOauthCallback with the microsoft_oauth2 segment.
     */
    @POST("/api/{type}/{id}/microsoft_oauth2/callback")
    Call<DataEnvelope<Token>> microsoftOauthCallback(
            @Path("type") String type,
            @Path("id") long id,
            @Query("access_token") String accessToken
    );


    @GET("api/grids/{gridId}/topics")
    x_2<PagedResponse<Topic>> getTopics(@Path("gridId") long gridId,
                                             @QueryMap Map<String, String> filters,
                                             @Query("per_page") int perPage,
                                             @Query("ideas") boolean onlyMyTopics);

    @GET
    x_2<PagedResponse<Topic>> getTopicsByUrl(@Url String url);
}
