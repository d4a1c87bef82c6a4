/*
 * Carries the details a session starts from, in one of three shapes chosen by constructor: a named
 * user with email and grid token, an LTI launch with action, extra topic and LTI token, or a bare
 * student token. The first two shapes also take a group vanity token. Fields a shape does not use
 * hold empty strings for the name, email, action and topic texts, and null for the tokens.
 * Instances pass between Android components as a Parcelable, and only the grid token can change
 * after construction.
 */
package com.britebex.app.zenbelor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserData implements Parcelable {

    private final String email;
    private final String fname;
    private final String lname;

    private final String action;
    private final String extraTopic;
    private final String ltiToken;
    private String gridToken;
    private final String studentToken;
    private final String groupVanityToken;

    /**
     * Lets the Android parcel machinery rebuild instances through the Parcel constructor and
     * allocate typed arrays of the requested size.
     */
    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel in) {
            return new UserData(in);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    public UserData(String fname,
                    String lname,
                    String email,
                    String gridToken,
                    String groupVanityToken) {
        this.fname = fname;
        this.lname = lname;
        this.email = email;
        action = "";
        extraTopic = "";
        ltiToken = null;
        this.gridToken = gridToken;
        studentToken = null;
        this.groupVanityToken = groupVanityToken;
    }

    public UserData(String ltiAction, String extraTopic, String ltiToken, String groupVanityToken) {
        fname = "";
        lname = "";
        email = "";
        action = ltiAction;
        this.extraTopic = extraTopic;
        this.ltiToken = ltiToken;
        gridToken = null;
        studentToken = null;
        this.groupVanityToken = groupVanityToken;
    }

    public UserData(String studentToken) {
        fname = "";
        lname = "";
        email = "";
        action = "";
        extraTopic = "";
        ltiToken = null;
        gridToken = null;
        this.studentToken = studentToken;
        groupVanityToken = null;
    }

    /**
     * Reads the nine strings in exactly the order writeToParcel writes them: fname, lname, email,
     * action, extraTopic, ltiToken, gridToken, studentToken, groupVanityToken. Reordering one side
     * without the other swaps values between fields. Both empty strings and nulls survive the
     * round trip, so each shape comes back as it was.
     */
    protected UserData(Parcel in) {
        fname = in.readString();
        lname = in.readString();
        email = in.readString();
        action = in.readString();
        extraTopic = in.readString();
        ltiToken = in.readString();
        gridToken = in.readString();
        studentToken = in.readString();
        groupVanityToken = in.readString();
    }
    public String getAction() {
        return action;
    }

    public String getEmail() {
        return email;
    }

    public String getExtraTopic() {
        return extraTopic;
    }

    public String getFirstName() {
        return fname;
    }

    public String getGridToken() {
        return gridToken;
    }

    public String getGroupVanityToken() {
        return groupVanityToken;
    }

    public String getLastName() {
        return lname;
    }

    public String getLtiToken() {
        return ltiToken;
    }

    public String getStudentToken() {
        return studentToken;
    }

    /**
     * gridToken is the only field that is not final, so this is the only way to change an instance
     * after construction. The change reaches later parcels too.
     */
    public void setGridToken(String gridToken) {
        this.gridToken = gridToken;
    }

    /**
     * No file descriptors are written, so the contents bitmask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fname);
        dest.writeString(lname);
        dest.writeString(email);
        dest.writeString(action);
        dest.writeString(extraTopic);
        dest.writeString(ltiToken);
        dest.writeString(gridToken);
        dest.writeString(studentToken);
        dest.writeString(groupVanityToken);
    }
}
