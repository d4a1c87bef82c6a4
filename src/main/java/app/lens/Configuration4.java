package app.lens;

public final class Configuration4 {
  public final Integer lensButtonSizeRes;
  public final Integer notAnimatedBottomMarginRes;
  public final Integer leftMarginRes;
  public final Integer badgeSizeRes;
  public final Integer badgeMarginRes;
  public final Integer backgroundRes;
  public final Integer iconMarginRes;
  public final Integer iconPaddingRes;

  // ltrLayoutDirection is not stored; it is always treated as true.
  public Configuration4(
      Integer lensButtonSizeRes,
      Integer notAnimatedBottomMarginRes,
      Integer leftMarginRes,
      Integer badgeSizeRes,
      Integer badgeMarginRes,
      Integer backgroundRes,
      Integer iconMarginRes,
      Integer iconPaddingRes,
    Boolean ltrLayoutDirection) {
      this.lensButtonSizeRes = lensButtonSizeRes;
      this.notAnimatedBottomMarginRes = notAnimatedBottomMarginRes;
      this.leftMarginRes = leftMarginRes;
      this.badgeSizeRes = badgeSizeRes;
      this.badgeMarginRes = badgeMarginRes;
      this.backgroundRes = backgroundRes;
      this.iconMarginRes = iconMarginRes;
      this.iconPaddingRes = iconPaddingRes;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Configuration4) ||
        !Checks.areEqual((Object)this.lensButtonSizeRes, (Object)((Configuration4) other).lensButtonSizeRes) ||
        !Checks.areEqual((Object)this.notAnimatedBottomMarginRes, (Object)((Configuration4) other).notAnimatedBottomMarginRes) ||
        !Checks.areEqual((Object)this.leftMarginRes, (Object)((Configuration4) other).leftMarginRes) ||
        !Checks.areEqual((Object)this.badgeSizeRes, (Object)((Configuration4) other).badgeSizeRes) ||
        !Checks.areEqual((Object)this.badgeMarginRes, (Object)((Configuration4) other).badgeMarginRes) ||
        !Checks.areEqual((Object)this.backgroundRes, (Object)((Configuration4) other).backgroundRes) ||
        !Checks.areEqual((Object)this.iconMarginRes, (Object)((Configuration4) other).iconMarginRes) ||
        !Checks.areEqual((Object)this.iconPaddingRes, (Object)((Configuration4) other).iconPaddingRes) ||
        !Checks.areEqual((Object)true, (Object)true)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int n = 0;
    int n2 = (this.lensButtonSizeRes != null ? this.lensButtonSizeRes.hashCode() : 0) * 31;
    int n3 = this.notAnimatedBottomMarginRes != null ? this.notAnimatedBottomMarginRes.hashCode() : 0;
    int n4 = this.leftMarginRes != null ? this.leftMarginRes.hashCode() : 0;
    int n5 = this.badgeSizeRes != null ? this.badgeSizeRes.hashCode() : 0;
    int n6 = this.badgeMarginRes != null ? this.badgeMarginRes.hashCode() : 0;
    int n7 = this.backgroundRes != null ? this.backgroundRes.hashCode() : 0;
    int n8 = this.iconMarginRes != null ? this.iconMarginRes.hashCode() : 0;
    int n9 = this.iconPaddingRes != null ? this.iconPaddingRes.hashCode() : 0;
    Boolean ltrLayoutDirection = Boolean.TRUE;
    if (ltrLayoutDirection != null) {
      n = ltrLayoutDirection.hashCode();
    }
    return (((((((n2 + n3) * 31 + n4) * 31 + n5) * 31 + n6) * 31 + n7) * 31 + n8) * 31 + n9) * 31 + n;
  }

  @Override
  public String toString() {
    return "Configuration(lensButtonSizeRes=" + this.lensButtonSizeRes +
        ", " +
        "notAnimatedBottomMarginRes=" +
        this.notAnimatedBottomMarginRes +
        ", " +
        "leftMarginRes=" +
        this.leftMarginRes +
        ", " +
        "badgeSizeRes=" +
        this.badgeSizeRes +
        ", " +
        "badgeMarginRes=" +
        this.badgeMarginRes +
        ", " +
        "backgroundRes=" +
        this.backgroundRes +
        ", " +
        "iconMarginRes=" +
        this.iconMarginRes +
        ", " +
        "iconPaddingRes=" +
        this.iconPaddingRes +
        ", " +
        "ltrLayoutDirection=" + true + ")";
  }
}
