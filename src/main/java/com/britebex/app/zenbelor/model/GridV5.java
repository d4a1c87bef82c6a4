/*
 * Grid as returned by the v5 api: identity, title, cover image, counts, feature flags,
 * subscription type, settings and its users. Most members just read fields; getOwner searches the
 * users, isOneAccount reads the subscription type, and access control can be set directly or
 * copied from a GridPropsResponseV5.
 */
package com.britebex.app.zenbelor.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class GridV5 implements Serializable {
    public static final String SUBSCRIPTION_TYPE_CLASSROOM = "classroom";
    public static final String SUBSCRIPTION_TYPE_ONE = "one";
    /**
     * Unlike the other fields, this one can change after creation through the two setters below.
     */
    private AccessControlType accessControl;
    private boolean accountExpired;
    private boolean active;
    private boolean allowDownloads;
    private Date createdAt;
    private long engagementLength;
    private long id;
    private boolean ideasTopicEnabled;
    private long ideasTopicId;
    private String imageUrl;
    private boolean immersiveReader;
    private boolean keywordEnabled;
    private String name;
    private String purpose;
    private GridRecents recents;
    private int replyCount;
    private int responseCount;
    private GridSettings settings;
    private boolean shareable;
    private boolean subscribable;
    private String subscriptionType;
    private int topicCount;
    private boolean transcriptsEnabled;
    private Date updatedAt;
    private GridOwner user;
    private List<GridOwner> users;
    private String vanityToken;
    private int viewCount;

    /**
     * Sets only the id; every other field keeps its Java default of false, 0 or null.
     */
    public GridV5(long id) {
        this.id = id;
    }

    public AccessControlType getAccessControl() {
        return accessControl;
    }

    public boolean getAccountExpired() {
        return accountExpired;
    }

    /**
     * Builds a new ZenbelorImageUrl on each call, passing imageUrl as is, null included.
     */
    public ZenbelorImageUrl getCoverUrl() {
        return new ZenbelorImageUrl(imageUrl);
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public long getEngagementLength() {
        return engagementLength;
    }

    public long getId() {
        return id;
    }

    public long getIdeasTopicId() {
        return ideasTopicId;
    }

    public boolean getKeywordsEnabled() {
        return keywordEnabled;
    }

    /**
     * Returns the first user whose role is exactly "owner", falling back to the single user field
     * when none matches; users must be non-null and every role checked must be non-null, since the
     * loop calls equals on it.
     */
    public GridOwner getOwner() {
        for (GridOwner owner: users) {
            if (owner.getRole().equals(GridOwner.OWNER_ROLE)) {
                return owner;
            }
        }
        return user;
    }

    public int getRecentComments() {
        return 0;
    }

    public int getRecentTopics() {
        return 0;
    }

    public String getPurpose() {
        return purpose;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getResponsesCount() {
        return responseCount;
    }

    public GridSettings getSettings() {
        return settings;
    }

    public String getTitle() {
        return name;
    }

    public int getTopicsCount() {
        return topicCount;
    }

    public boolean getTranscriptsEnabled() {
        return transcriptsEnabled;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public List<GridOwner> getUsers() {
        return users;
    }

    public String getVanityToken() {
        return vanityToken;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAllowDownloads() {
        return allowDownloads;
    }

    public boolean isIdeasTopicEnabled() {
        return ideasTopicEnabled;
    }

    public boolean isImmersiveReaderEnabled() {
        return immersiveReader;
    }

    /**
     * True when subscriptionType is "one" in any case, e.g. "ONE"; null gives false because the
     * constant is the receiver.
     */
    public boolean isOneAccount() {
        return SUBSCRIPTION_TYPE_ONE.equalsIgnoreCase(subscriptionType);
    }

    public boolean isShareable() {
        return shareable;
    }

    public boolean isSubscribable() {
        return subscribable;
    }

    public void setAccessControl(AccessControlType accessControlType) {
        this.accessControl = accessControlType;
    }

    /**
     * Takes the access control of the given grid props response.
     */
    public void setParentAccessControl(GridPropsResponseV5 gridPropsResponseV5) {
        // Copies the response's resolved value, which falls back to its grid's value and then
        // guest, so the result here can be a default rather than an explicit setting.
        this.accessControl = gridPropsResponseV5.getAccessControl();
    }
}
