/*
 * Models a topic as a set of ids, texts, dates, counters, links, guest-mode data and boolean
 * feature switches, most of them read back through plain getters. A few methods derive their
 * answer instead. allowLikes and getReactionType both go through reactionsAllowed, isInGuestMode
 * and isPromotedResponse test fields for null or zero, and hasLinks and getLatestResponses cope
 * with a null list. The constructor sets only the id, while accessControl and the guest-mode pair
 * can be changed later through setters. equals and hashCode cover every field, those mutable ones
 * included.
 */
package com.britebex.app.zenbelor.model;

import com.google.gson.v.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class TopicV5 implements Serializable {

    private long id;
    private long gridId;
    private String title;
    private String text;
    private String questionType;
    private String externalLink;
    private String externalLinkTitle;
    private String tags;
    private String tip;
    private boolean featured;
    /**
     * Only compared against zero by isPromotedResponse. Zero means no promoted response.
     */
    private long promotedResponseId;
    private boolean active;
    private boolean visible;
    private boolean emailRequired;
    private boolean allowReplies;
    private boolean allowTextReplies;
    private boolean allowViews;
    private boolean allowReactions;
    private boolean allowLikes;
    private boolean allowStickyNotes;
    private boolean locked;
    private boolean moderated;
    private boolean sketches;
    private boolean stickers;
    private boolean titles;
    private boolean linksAllowed;
    private boolean ideas;
    private Date createdAt;
    private Date updatedAt;
    private Date startDate;
    private Date lastRespondedAt;
    private boolean videoEdits;
    private boolean videoStyles;
    private boolean selfieStyles;
    private long responseLength;
    private long engagementLength;

    /**
     * Read through getViewsCount, getResponsesCount, getRepliesCount and getLikesCount, whose
     * names differ from these fields.
     */
    private int viewCount;
    private int responseCount;
    private int replyCount;
    private int likesCount;

    /**
     * Kept apart from guestModeVanityToken, which alone decides isInGuestMode.
     */
    private String vanityToken;
    private String guestModeVanityToken;


    /**
     * Each entry contributes only its image URL through getLatestResponses, which guards against
     * this list being null.
     */
    private List<LatestResponse> recentResponses;
    @c_2("integrations")
    private List<Link> links;

    /**
     * Set together with guestModeVanityToken by either setGuestModeAttributes overload.
     */
    private boolean respondableInGuestMode;
    private TopicFocus focus;

    private AccessControlType accessControl;

    /**
     * Only id is set here. Every other field starts at its Java default (null, false or 0), and
     * within this class only accessControl and the guest-mode pair change after construction.
     */
    public TopicV5(long id) {
        this.id = id;
    }

    /**
     * Likes are offered only when reactions are not. Since reactionsAllowed returns false, this
     * returns the allowLikes field as it stands.
     */
    public boolean allowLikes() {
        return !reactionsAllowed() && allowLikes;
    }

    public boolean allowSelfieStyles() {
        return selfieStyles;
    }

    public boolean allowVideoEdits() {
        return videoEdits;
    }

    public boolean allowVideoStyles() {
        return videoStyles;
    }

    public boolean allowViews() {
        return allowViews;
    }

    public boolean allowsLinks() {
        return linksAllowed;
    }

    public boolean allowsSketches() {
        return sketches;
    }

    public boolean allowsStickers() {
        return stickers;
    }

    public boolean allowsTitles() {
        return titles;
    }

    /**
     * Compares every field. Primitives and accessControl use ==, while the rest use
     * Objects.equals, so two nulls match. Dates match only at the same millisecond, so two topics
     * with the same id but a differing count or date are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TopicV5 topicV5 = (TopicV5) o;
        return id == topicV5.id &&
                gridId == topicV5.gridId &&
                featured == topicV5.featured &&
                promotedResponseId == topicV5.promotedResponseId &&
                active == topicV5.active &&
                visible == topicV5.visible &&
                emailRequired == topicV5.emailRequired &&
                allowReplies == topicV5.allowReplies &&
                allowTextReplies == topicV5.allowTextReplies &&
                allowViews == topicV5.allowViews &&
                allowReactions == topicV5.allowReactions &&
                allowLikes == topicV5.allowLikes &&
                allowStickyNotes == topicV5.allowStickyNotes &&
                locked == topicV5.locked &&
                moderated == topicV5.moderated &&
                sketches == topicV5.sketches &&
                stickers == topicV5.stickers &&
                titles == topicV5.titles &&
                linksAllowed == topicV5.linksAllowed &&
                ideas == topicV5.ideas &&
                viewCount == topicV5.viewCount &&
                responseCount == topicV5.responseCount &&
                replyCount == topicV5.replyCount &&
                likesCount == topicV5.likesCount &&
                videoEdits == topicV5.videoEdits &&
                videoStyles == topicV5.videoStyles &&
                selfieStyles == topicV5.selfieStyles &&
                responseLength == topicV5.responseLength &&
                engagementLength == topicV5.engagementLength &&
                respondableInGuestMode == topicV5.respondableInGuestMode &&
                Objects.equals(title, topicV5.title) &&
                Objects.equals(text, topicV5.text) &&
                Objects.equals(questionType, topicV5.questionType) &&
                Objects.equals(externalLink, topicV5.externalLink) &&
                Objects.equals(externalLinkTitle, topicV5.externalLinkTitle) &&
                Objects.equals(tags, topicV5.tags) &&
                Objects.equals(tip, topicV5.tip) &&
                Objects.equals(createdAt, topicV5.createdAt) &&
                Objects.equals(updatedAt, topicV5.updatedAt) &&
                Objects.equals(startDate, topicV5.startDate) &&
                Objects.equals(lastRespondedAt, topicV5.lastRespondedAt) &&
                Objects.equals(vanityToken, topicV5.vanityToken) &&
                Objects.equals(guestModeVanityToken, topicV5.guestModeVanityToken) &&
                Objects.equals(recentResponses, topicV5.recentResponses) &&
                Objects.equals(links, topicV5.links) &&
                Objects.equals(focus, topicV5.focus) &&
                accessControl == topicV5.accessControl;
    }

    public AccessControlType getAccessControl() {
        return accessControl;
    }

    public boolean getAllowReplies() {
        return allowReplies;
    }

    public boolean getAllowTextReplies() {
        return allowTextReplies;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public long getEngagementLength() {
        return engagementLength;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public String getExternalLinkTitle() {
        return externalLinkTitle;
    }

    public TopicFocus getFocus() {
        return focus;
    }

    public long getGridId() {
        return gridId;
    }

    public String getGuestModeVanityToken() {
        return guestModeVanityToken;
    }

    public long getId() {
        return id;
    }

    public Date getLastRespondedAt() {
        return lastRespondedAt;
    }

    /**
     * Builds a fresh list on each call, with one image URL per recent response in the same order.
     * A null recentResponses gives an empty list rather than null, so callers can iterate without
     * checking.
     */
    public List<ZenbelorImageUrl> getLatestResponses() {
        List<ZenbelorImageUrl> responses = new ArrayList<>();

        if (recentResponses != null) {
            for (LatestResponse response : recentResponses) {
                responses.add(response.getImageUrl());
            }
        }

        return responses;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public List<Link> getLinks() {
        return links;
    }

    /**
     * Picks SIMPLE when reactions are allowed, else ONLY_LIKES when the allowLikes field is set,
     * else NONE. With reactionsAllowed returning false, a topic with allowLikes true gives
     * ONLY_LIKES and one with it false gives NONE.
     */
    public ReactionType getReactionType() {
        if (reactionsAllowed())
            return ReactionType.SIMPLE;
        else if (allowLikes)
            return ReactionType.ONLY_LIKES;
        else
            return ReactionType.NONE;
    }

    public int getRepliesCount() {
        return replyCount;
    }

    public long getResponseLength() {
        return responseLength;
    }

    public int getResponsesCount() {
        return responseCount;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getText() {
        return text;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getVanityToken() {
        return vanityToken;
    }

    public int getViewsCount() {
        return viewCount;
    }

    /**
     * True only for a non-null list with at least one entry. Both null and empty give false.
     */
    public boolean hasLinks() {
        return links != null && !links.isEmpty();
    }

    /**
     * Hashes the same fields that equals compares, so equal topics get equal hashes. accessControl
     * and the guest-mode fields are among them, so changing them through the setters changes the
     * hash of a topic already stored in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, gridId, title, text, questionType, externalLink, externalLinkTitle, tags, tip, featured, promotedResponseId, active, visible, emailRequired, allowReplies, allowTextReplies, allowViews, allowReactions, allowLikes, allowStickyNotes, locked, moderated, sketches, stickers, titles, linksAllowed, ideas, createdAt, updatedAt, startDate, lastRespondedAt, viewCount, responseCount, replyCount, likesCount, vanityToken, guestModeVanityToken, videoEdits, videoStyles, selfieStyles, recentResponses, responseLength, links, engagementLength, respondableInGuestMode, focus, accessControl);
    }

    public boolean isEmailRequired() {
        return emailRequired;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isIdeas() {
        return ideas;
    }

    /**
     * Guest mode is inferred from the guest-mode token alone. Any non-null value counts, even an
     * empty string, and respondableInGuestMode plays no part.
     */
    public boolean isInGuestMode() {
        return guestModeVanityToken != null;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isModerated() {
        return moderated;
    }

    /**
     * Any id other than 0 counts as a promoted response, negative values included.
     */
    public boolean isPromotedResponse() {
        return promotedResponseId != 0;
    }

    public boolean isRespondableInGuestMode() {
        return respondableInGuestMode;
    }

    public boolean isStickyNotesAllowed() {
        return allowStickyNotes;
    }

    public void setAccessControl(AccessControlType accessControl) {
        this.accessControl = accessControl;
    }

    /**
     * Copies the vanity token and the respondable flag from the response. A null response throws
     * NullPointerException at the first call, before either field changes.
     */
    public void setGuestModeAttributes(GridPropsResponseV5 response) {
        this.guestModeVanityToken = response.getVanityToken();

        this.respondableInGuestMode = response.isRespondable();
    }

    /**
     * Sets both guest-mode fields at once. A null token makes isInGuestMode return false whatever
     * the flag says.
     */
    public void setGuestModeAttributes(String guestModeVanityToken, boolean respondableInGuestMode) {
        this.guestModeVanityToken = guestModeVanityToken;

        this.respondableInGuestMode = respondableInGuestMode;
    }

    /* Check whether reactions feature (question Reactions) is enabled. */
    public boolean reactionsAllowed() {
        // Reactions are never allowed.
        return false;
    }

    public enum ReactionType { NONE, SIMPLE, ONLY_LIKES }
}
