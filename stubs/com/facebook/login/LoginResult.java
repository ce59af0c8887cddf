package com.facebook.login;

/** Stand-in for the Facebook SDK's LoginResult: never produced here, as no Facebook account exists. */
public class LoginResult {
}
