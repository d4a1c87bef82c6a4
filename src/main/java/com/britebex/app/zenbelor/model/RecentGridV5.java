/*
 * Compact copy of a grid for recent lists, built from a GridV5: it keeps the title, cover url,
 * vanity token and a converted list of users. Owner name and avatar come from searching those
 * users, and getOwnersFullNames joins every non-pending name.
 */
package com.britebex.app.zenbelor.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecentGridV5 implements Serializable {
  private int id;
  private String imageUrl;
  private String name;
  private String suffix;
  private List<User> users;

  /**
   * grid.getUsers() must be non-null, since setUsers loops over it.
   */
  public RecentGridV5(GridV5 grid) {
    name = grid.getTitle();
    imageUrl = grid.getCoverUrl().getImageUrl();
    suffix = grid.getVanityToken();
    setUsers(grid.getUsers());
  }

  /**
   * First user whose role is exactly "owner"; with none, a blank User with an empty name and null
   * image url, so callers never get null.
   */
  private User getOwner() {
    for (User user : users) {
      if (user.getRole().equals(GridOwner.OWNER_ROLE)) {
        return user;
      }
    }
    return new User();
  }

  /**
   * Replaces the list with new User copies holding name, avatar url string and role, the name
   * coming from GridOwner.getFullName.
   */
  private void setUsers(List<GridOwner> users) {
    this.users = new ArrayList<>();
    User user;
    for (GridOwner v5User : users) {
      user = new User();
      user.fullName = v5User.getFullName();
      user.imageUrl = v5User.getAvatarUrl().getImageUrl();
      user.role = v5User.getRole();
      this.users.add(user);
    }
  }

  public ZenbelorImageUrl getCoverUrl() {
    return new ZenbelorImageUrl(imageUrl);
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public ZenbelorImageUrl getOwnerAvatarUrl() {
    return getOwner().getImageUrl();
  }

  public String getOwnerFullName() {
    return getOwner().getGridOwner();
  }

  /**
   * Skips pending users ignoring case and joins the rest with a comma and space, e.g. roles owner,
   * pending, member with names A, B, C give "A, C".
   */
  public String getOwnersFullNames() {
    List<String> full_names = new ArrayList<>();
    for (User user : users) {
      if (!GridOwner.OWNER_ROLE_PENDING.equalsIgnoreCase(user.role)) {
        full_names.add(user.fullName);
      }
    }
    return TextUtils.join(", ", full_names);
  }

  public List<User> getUsers() {
    return this.users;
  }

  public String getVanityToken() {
    return suffix;
  }

  public void setVanityToken(String token) {
    suffix = token;
  }
  public class User implements Serializable {
    private String imageUrl = null;
    private String fullName = "";
    private String role = "";

    public String getGridOwner() {
      return fullName;
    }

    public ZenbelorImageUrl getImageUrl() {
      return new ZenbelorImageUrl(imageUrl);
    }

    public String getRole() {
      return role;
    }
  }
}
