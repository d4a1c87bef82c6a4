/*
 * Immutable body for a create-video request: every field is final, set once by the single
 * constructor, and the class offers no accessors or setters.
 */
package com.britebex.app.zenbelor.model;

public class CreateVideoRequest {


    private final DeviceMetadata deviceMetadata;
    private final Long parentId;
    private final Long topicId;
    private final String aspectRatio;
    private final String email;
    private final String firstName;
    private final String image;
    private final String lastName;
    private final String title;
    private final String video;
    private final int videoLength;
    private final String link;
    private final String ltiToken;
    private final String text;
    private final String displayName;
    private final int retakeCount;

    /**
     * Arguments come in an order that differs from the field order: topic and parent ids, video,
     * image, first, last and display names, email, link, title, length, retake count, LTI token,
     * device metadata, aspect ratio, text; many are Strings, so a swapped pair still compiles.
     */
    public CreateVideoRequest(Long topicId, Long parentId, String video, String image,
                              String firstName, String lastName, String displayName, String email,
                              String link, String title, int videoLength, int retakeCount, String ltiToken,
                              DeviceMetadata deviceMetadata, String aspectRatio, String text) {
        this.topicId = topicId;
        this.parentId = parentId;
        this.video = video;
        this.image = image;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.email = email;
        this.link = link;
        this.title = title;
        this.videoLength = videoLength;
        this.retakeCount = retakeCount;
        this.ltiToken = ltiToken;
        this.deviceMetadata = deviceMetadata;
        this.aspectRatio = aspectRatio;
        this.text = text;
    }
}
