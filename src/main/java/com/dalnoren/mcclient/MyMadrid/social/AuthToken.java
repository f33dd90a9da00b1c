/*
 * Holds up to three credentials from a social login: an access token, a secret token and an
 * identity auth code. Each constructor fills the leading fields in that order and leaves the rest
 * null. FacebookHandler fills only the access token. The setters can change any field later.
 */
package com.dalnoren.mcclient.MyMadrid.social;

public class AuthToken {

  private String accessToken;
  private String secretToken;
  private String identityAuthCode;

  public AuthToken() {
  }

  public AuthToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public AuthToken(String accessToken, String secretToken) {
    this.accessToken = accessToken;
    this.secretToken = secretToken;
  }

  public AuthToken(String accessToken, String secretToken, String identityAuthCode) {
    this.accessToken = accessToken;
    this.secretToken = secretToken;
    this.identityAuthCode = identityAuthCode;
  }

  public String getAccessToken() {
    return this.accessToken;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public String getSecretToken() {
    return this.secretToken;
  }

  public void setSecretToken(String secretToken) {
    this.secretToken = secretToken;
  }

  public String getIdentityAuthCode() {
    return this.identityAuthCode;
  }

  public void setIdentityAuthCode(String identityAuthCode) {
    this.identityAuthCode = identityAuthCode;
  }
}
