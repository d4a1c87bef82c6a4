package app.lens;

import java.util.List;

public final class ProfileHolder {
    public ProfileHeader header;
    public List<ProfileEntry> entries;
    public ProfileDetails details;
}
