package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TreeSet;

import s1.j.b.b.j.c0;

/** Stand-in for Firebase Dynamic Links' CreateShortDynamicLinkImpl: the short link is computed from the long one. */
public class CreateShortDynamicLinkImpl extends TaskApiCall<ShortDynamicLink> {

    private final Bundle builderParams;

    public CreateShortDynamicLinkImpl(Bundle builderParams) {
        this.builderParams = builderParams;
    }

    @Override
    public void doExecute(c0<ShortDynamicLink> task) {
        String domainUriPrefix = builderParams.getString("domainUriPrefix");
        Bundle linkParams = builderParams.getBundle("parameters");
        Uri.Builder longLink = Uri.parse(domainUriPrefix).buildUpon();
        for (String key : new TreeSet<>(linkParams.keySet())) {
            longLink.appendQueryParameter(key, String.valueOf(linkParams.get(key)));
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(longLink.build().toString().getBytes(StandardCharsets.UTF_8));
            String suffix = Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 10);
            task.b(new ShortDynamicLink(Uri.parse(domainUriPrefix + "/" + suffix)));
        } catch (NoSuchAlgorithmException e) {
            task.a(e);
        }
    }
}
