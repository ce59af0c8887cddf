/*
 * Shows a referral link and lets the user copy or share it. Without a stored credential it toasts
 * and closes before any layout is set. The link comes from the rwlink preference or, if that is
 * absent, from an asynchronous Dlink call whose callback fills both the text view and
 * referralLink. Until then every button only reports that the link is not ready. Each share button
 * tries resolveShareTarget to aim an ACTION_SEND intent at an installed app, and otherwise opens
 * the service's web share URL.
 */
package com.norbedex.melvolio;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norbedex.melvolio.helper.Dlink;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import app.melvolio.ui.base.BaseActivity;
import com.squareup.picasso.Picasso;

public class Invite extends BaseActivity {

    /**
     * Stays null until a link is known; all four button handlers check it before acting.
     */
    public String referralLink = null;
    public TextView linkView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String credential = prefs.getString("cred", null);
        if (credential==null){
            Toast.makeText(this, getString(R.string.login_first), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        setContentView(R.layout.invite);
        ImageView bg = findViewById(R.id.invite_bg);
        Picasso.with(this).load(R.drawable.referral_bg).into(bg,null);
        findViewById(R.id.invite_close).setOnClickListener(v -> finish());
        // Taps outside the window do not dismiss the screen; only the close button does.
        setFinishOnTouchOutside(false);
        linkView = findViewById(R.id.invite_link);
        // A cached link is shown at once, with no Dlink call.
        String existingLink = prefs.getString("rwlink", null);
        if (existingLink == null){
            linkView.setText(getString(R.string.generating));
            Dlink dlink = new Dlink();
            // The callback sets the text and referralLink together, so the buttons start working
            // as soon as it runs.
            dlink.createInviteLink(this, prefs, link -> {
                linkView.setText(link);
                referralLink = link;
            });
        }else{
            linkView.setText(existingLink);
            referralLink = existingLink;
        }
        findViewById(R.id.invite_e).setOnClickListener(v -> {
            if (referralLink == null){
                Toast.makeText(Invite.this, "Link not yet ready", Toast.LENGTH_SHORT).show();
            }else{
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    // Copies the text shown in linkView, which by now holds the link, under the
                    // label "Referral Link".
                    ClipData clip = ClipData.newPlainText("Referral Link", linkView.getText());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(Invite.this, getString(R.string.refcopied), Toast.LENGTH_SHORT).show();
                }
                ClipboardManager myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                myClipboard.setText(linkView.getText());
            }

        });
        findViewById(R.id.invite_g).setOnClickListener(v -> {

            if (referralLink == null){
                Toast.makeText(Invite.this, "Link not yet ready", Toast.LENGTH_SHORT).show();
            }else{
                String package_ = "com.google.android.apps.plus";
                Intent googleIntent = new Intent(Intent.ACTION_SEND);
                googleIntent.setType("text/plain");
                googleIntent.putExtra(Intent.EXTRA_TEXT, referralLink);
                // When a matching app is found, resolveShareTarget turns googleIntent into an
                // explicit intent in place.
                boolean resolved = resolveShareTarget(Invite.this,googleIntent,package_);
                if (resolved){
                    startActivity(googleIntent);
                }else{
                    // Used when no installed app matches: the share page opens in whatever handles
                    // an http VIEW intent, typically a browser.
                    String url = "https://plus.google.com/share?url=" + referralLink;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
        findViewById(R.id.invite_f).setOnClickListener(v -> {

            if (referralLink == null){
                Toast.makeText(Invite.this, "Link not yet ready", Toast.LENGTH_SHORT).show();
            }else{
                String package_ = "com.facebook.katana";
                Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                facebookIntent.setType("text/plain");
                facebookIntent.putExtra(Intent.EXTRA_TEXT, referralLink);
                boolean resolved = resolveShareTarget(Invite.this,facebookIntent,package_);
                if (resolved){
                    startActivity(facebookIntent);
                }else{
                    String url = "https://www.facebook.com/sharer/sharer.php?u=" + referralLink;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
        findViewById(R.id.invite_t).setOnClickListener(v -> {
            if (referralLink == null){
                Toast.makeText(Invite.this, "Link not yet ready", Toast.LENGTH_SHORT).show();
            }else{
                String package_ = "com.twitter.android";
                Intent twitterIntent = new Intent(Intent.ACTION_SEND);
                twitterIntent.putExtra(Intent.EXTRA_TEXT, referralLink);
                twitterIntent.setType("text/plain");
                boolean resolved = resolveShareTarget(Invite.this,twitterIntent,package_);
                Intent shareIntent;
                if (resolved){
                    shareIntent = twitterIntent;
                }else{
                    shareIntent = new Intent();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, referralLink);
                    shareIntent.setAction(Intent.ACTION_VIEW);
                    // The link is URL-encoded into the text parameter, so characters such as & or
                    // ? inside it do not split the query string.
                    shareIntent.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + encodeUrlTwitter(referralLink)));
                }
                startActivity(shareIntent);
            }
        });
    }

    // Points the intent at the first installed activity whose package starts with the given prefix
    public static boolean resolveShareTarget(Invite invite, Intent intent, String packageName_){
        boolean resolved = false;

        final PackageManager packageManager = invite.getPackageManager();
        // MATCH_DEFAULT_ONLY limits results to activities accepting the DEFAULT category, the ones
        // startActivity can reach with an implicit intent.
        final List<ResolveInfo> resolvedInfoList =
                packageManager.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);

        for (final ResolveInfo resolveInfo: resolvedInfoList){
            // A prefix match also accepts packages whose names extend the given one; the first
            // match wins and the loop stops.
            if (resolveInfo.activityInfo.packageName.startsWith(packageName_)){
                // Setting package and class makes the intent explicit, so startActivity goes
                // straight to that app without a chooser.
                intent.setClassName(
                        resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name );
                resolved = true;
                break;
            }
        }
        // On false the intent is unchanged, and each caller then opens a web share URL instead.
        return resolved;
    }

    private String encodeUrlTwitter(String url) {
        try {
            // Form-encodes in UTF-8: spaces become + and reserved characters become %XX escapes.
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException uee) {
        }
        return "";
    }


}
