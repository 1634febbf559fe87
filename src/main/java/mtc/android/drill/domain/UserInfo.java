/*
 * Holds a user's profile: name, mission, email, picture as URL and as base64, and the lists of
 * languages to translate from and to. It is built either directly or through the nested Builder,
 * which collects each value through chained setters and passes them all to the constructor in
 * create. Only getPicBase64 transforms its field on read.
 */
package mtc.android.drill.domain;

import java.util.List;

public class UserInfo {

  private String name;

  public List<Language> getFromList() {
    return fromList;
  }

  public List<Language> getToList() {
    return toList;
  }

  public String getPicUrl() {
    return picUrl;
  }

  public String getPicBase64() {
    String image;
    // Strip a data URI prefix, keeping only the base64 payload after the comma
    if (picBase64 != null && picBase64.startsWith("data:image")) {
      // For example, data:image/png;base64,QUJD yields QUJD. With no comma, indexOf gives -1 and
      // substring(0) returns the whole string; any value not starting with data:image, including
      // null, comes back unchanged.
      int commaIndex = picBase64.indexOf(",");
      image = picBase64.substring(commaIndex + 1);
    } else {
      image = picBase64;
    }
    return image;
  }

  private String picUrl;

  private String mission;

  public String getName() {
    return name;
  }

  public String getEmail() {
    return email;
  }

  public String getMission() {
    return mission;
  }

  private String email;
  private String picBase64;
  private List<Language> fromList;
  private List<Language> toList;

  public UserInfo(String name, String mission, String email, String picUrl, String picBase64,
                  List<Language> fromList, List<Language> toList) {
    this.name = name;
    this.mission = mission;
    this.email = email;
    this.picUrl = picUrl;
    this.picBase64 = picBase64;
    this.fromList = fromList;
    this.toList = toList;
  }

  /**
   * Values never set stay null in the built UserInfo. Setters can be called in any order and
   * repeated, and the last call for a field wins.
   */
  public static class Builder {
    private String name;
    private String mission;
    private String email;
    private String picUrl;
    private String picBase64;
    private List<Language> from;
    private List<Language> to;

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setMission(String mission) {
      this.mission = mission;
      return this;
    }

    public Builder setEmail(String email) {
      this.email = email;
      return this;
    }

    public Builder setPicUrl(String picUrl) {
      this.picUrl = picUrl;
      return this;
    }

    public Builder setPicBase64(String picBase64) {
      this.picBase64 = picBase64;
      return this;
    }

    public Builder setFrom(List<Language> from) {
      this.from = from;
      return this;
    }

    public Builder setTo(List<Language> to) {
      this.to = to;
      return this;
    }

    /**
     * Can be called more than once; each call builds a new UserInfo holding the same list
     * references.
     */
    public UserInfo create() {
      return new UserInfo(name, mission, email, picUrl, picBase64, from, to);
    }
  }
}
