package app.lens;

public final class SettingsProvider {

  public final CommunityInfo getSettings() {
    return CommunityInfo.EMPTY;
  }
}
