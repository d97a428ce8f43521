/*
 * Three login outcomes, one of which, VALID_SET_PASSWORD, marks a valid login separately.
 */
package de.miritra.mapp.auth;

public enum LoginResult {
  VALID,
  VALID_SET_PASSWORD,
  INVALID;

  LoginResult() {

  }
}
