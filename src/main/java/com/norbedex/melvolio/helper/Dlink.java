/*
 * Handles both ends of a referral link built on Firebase Dynamic Links. createInviteLink builds a
 * request for a short link whose target is the site URL with this device's ID under the linkParam
 * query key. It then stores the short link under "rwlink" and hands it, or the error message, to a
 * LinkCallback on the main thread. When the activity opens, onCreate resolves the incoming link
 * from the intent extra if present, or else from the intent's data string. It saves the linkParam
 * value under "rfb" in default preferences and then starts Splash whether or not a link was found.
 */
package com.norbedex.melvolio.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.norbedex.melvolio.Splash;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.dynamiclinks.internal.CreateShortDynamicLinkImpl;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;
import com.google.firebase.dynamiclinks.internal.GetDynamicLinkImpl;

import app.main.DeviceId;

import app.melvolio.ui.AppConfig;
import s1.j.b.b.j.c0;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import s1.j.b.b.j.v;

public class Dlink extends app.melvolio.ui.base.BaseActivity {

    /**
     * Query key shared by the outgoing invite URL and the parsing of incoming deep links; both
     * sides must use the same value or incoming referrals are no longer matched.
     */
    public String linkParam = "iby";


    /**
     * Nothing happens, and the callback is never called, unless "cred" is stored in sPref. A
     * missing API key or domain prefix throws IllegalArgumentException synchronously; otherwise
     * the result arrives later through the listeners below.
     */
    public void createInviteLink(final Context context, final SharedPreferences sPref, final LinkCallback callback) {
        if (sPref.getString("cred", null) == null) {
            return;
        }
        final String uniqueIdentify = DeviceId.get(context);
        // With linkParam "iby" the target becomes siteUrl + "/?iby=" + the device ID, which
        // onCreate later reads back from the resolved deep link.
        String url = AppConfig.siteUrl + "/?" + linkParam + "=" + uniqueIdentify;

        FirebaseDynamicLinksImpl firebaseLink = (FirebaseDynamicLinksImpl) FirebaseDynamicLinks.getInstance();

        // request parameters for the short link
        Bundle builderParams = new Bundle();
        // The API key comes from the default FirebaseApp options; if none ends up in the bundle,
        // the check further down throws before any request is made.
        if (FirebaseApp.getInstance() != null) {
            FirebaseApp app = FirebaseApp.getInstance();
            app.a();
            builderParams.putString("apiKey", app.getOptions().getApiKey());
        }
        Bundle linkParams = new Bundle();
        builderParams.putBundle("parameters", linkParams);
        linkParams.putParcelable("link", Uri.parse(url));
        String domainUriPrefix = AppConfig.shareLinkUrl;
        if (domainUriPrefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                || domainUriPrefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
            builderParams.putString("domain", domainUriPrefix.replace("https://", ""));
        }
        builderParams.putString("domainUriPrefix", domainUriPrefix);

        // android parameters: package name and minimum version
        String packageName = context.getPackageName();
        Bundle androidParams = new Bundle();
        androidParams.putString("apn", packageName);
        androidParams.putInt("amv", 17);
        // The Android keys are copied into linkParams, so "apn" and the minimum version 17 travel
        // in the same "parameters" bundle as "link".
        linkParams.putAll(androidParams);

        if (builderParams.getString("apiKey") == null) {
            throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
        }
        // No "dynamicLink" entry is put into builderParams above, so this is null and the domain
        // check rests on domainUriPrefix alone.
        Uri dynamicLink = (Uri) builderParams.getParcelable("dynamicLink");
        if (TextUtils.isEmpty(builderParams.getString("domainUriPrefix")) && dynamicLink == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
        Task shortLinkTask = firebaseLink.a.doWrite(new CreateShortDynamicLinkImpl(builderParams));
        OnSuccessListener successListener = new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                Uri shortLink = ((ShortDynamicLink) result).getShortLink();
                // The link is saved before the callback runs, so code reached from the callback
                // can already read "rwlink" from the preferences.
                sPref.edit().putString("rwlink", shortLink.toString()).apply();
                if (callback != null) {
                    callback.link(shortLink.toString());
                }
            }
        };
        c0 task = (c0) shortLinkTask;
        // Both listeners run on the main thread, so the callback may touch views.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        OnFailureListener failureListener = new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    // On failure the callback gets the exception message, which may be null,
                    // through the same method as a real link, so callers cannot tell the two apart
                    // by type.
                    callback.link(e.getMessage());
                }
            }
        };
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
        Intent intent = getIntent();
        FirebaseDynamicLinksImpl dynamicLinksImpl = (FirebaseDynamicLinksImpl) dynamicLinks;
        // The lookup task is built from the intent's data string before the extra is checked, so
        // it exists even when the extra makes it unnecessary.
        Task linkTask = dynamicLinksImpl.a.doWrite(new GetDynamicLinkImpl(dynamicLinksImpl.b, intent.getDataString()));

        // link data already delivered with the intent
        DynamicLinkData data = SafeParcelableSerializer.deserializeFromIntentExtra(intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA",
                DynamicLinkData.CREATOR);
        PendingDynamicLinkData pendingData;
        if (data != null) {
            pendingData = new PendingDynamicLinkData(data);
        } else {
            pendingData = null;
        }
        // When the intent already carries link data, it is wrapped in an already finished task so
        // the same success listener handles both paths.
        Task resultTask = pendingData != null ? Tasks.forResult(pendingData) : linkTask;
        OnSuccessListener successListener = new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) result;
                Uri deepLink = null;
                // A null result or a missing deep link leaves deepLink null; the user is still
                // sent on to Splash.
                if (pendingDynamicLinkData != null) {
                    DynamicLinkData linkData = pendingDynamicLinkData.a;
                    if (linkData != null) {
                        String deepLinkString = linkData.getDeepLink();
                        if (deepLinkString != null) {
                            deepLink = Uri.parse(deepLinkString);
                        }
                    }
                }
                // getBooleanQueryParameter treats a present value as true unless it is "false" or
                // "0", so a referrer value of "0" is not stored; the raw value is then read with
                // getQueryParameter.
                if (deepLink != null && deepLink.getBooleanQueryParameter(linkParam, false)) {
                    String referrer = deepLink.getQueryParameter(linkParam);
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                            .edit().putString("rfb", referrer).apply();
                }
                startActivity(new Intent(Dlink.this, Splash.class));
            }
        };
        c0 task = (c0) resultTask;

        // success listener bound to this activity's lifecycle
        v successWrapper = new v<>(TaskExecutors.MAIN_THREAD, successListener);
        task.b.a(successWrapper);
        // A "TaskOnStopCallback" already registered on this activity's lifecycle fragment is
        // reused; only when none exists is a new c0.a built from the fragment.
        LifecycleFragment lifecycleFragment = LifecycleCallback.getFragment(this);
        c0.a stopCallback = lifecycleFragment.getCallbackOrNull("TaskOnStopCallback", c0.a.class);
        (stopCallback == null ? new c0.a(lifecycleFragment) : stopCallback).a(successWrapper);
        task.f();

        OnFailureListener failureListener = new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                startActivity(new Intent(Dlink.this, Splash.class));
            }
        };
        // Any failure of the lookup still opens Splash, so startup continues without a referrer.
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }


    /**
     * Receives either the short link or, on failure, the exception message.
     */
    public interface LinkCallback {
        void link(String url);
    }
}
