package s1.j.c.h.d;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.common.api.internal.TaskApiCall;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TreeSet;

import s1.j.b.b.j.c0;
import s1.j.c.h.c;

/** Stand-in for Firebase Dynamic Links' CreateShortDynamicLinkImpl (obfuscated j): the short link is computed from the long one. */
public class j extends TaskApiCall<c> {

    private final Bundle builderParams;

    public j(Bundle builderParams) {
        this.builderParams = builderParams;
    }

    @Override
    public void doExecute(c0<c> task) {
        String domainUriPrefix = builderParams.getString("domainUriPrefix");
        Bundle linkParams = builderParams.getBundle("parameters");
        Uri.Builder longLink = Uri.parse(domainUriPrefix).buildUpon();
        for (String key : new TreeSet<>(linkParams.keySet())) {
            longLink.appendQueryParameter(key, String.valueOf(linkParams.get(key)));
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(longLink.build().toString().getBytes(StandardCharsets.UTF_8));
            String suffix = Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 10);
            task.b(new c(Uri.parse(domainUriPrefix + "/" + suffix)));
        } catch (NoSuchAlgorithmException e) {
            task.a(e);
        }
    }
}
