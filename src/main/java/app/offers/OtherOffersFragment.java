/*
 * Fragment that lists offerwall icons and a video button. The video button hides itself, shows a
 * spinner and plays an AdColony interstitial, while icon taps go to OtherOffersItemClickListener.
 * Icons come from a fixed drawable table, skipping any index named in the "dsd" preference. Each
 * kept entry stores its table index as "id". activity and userId are captured here and read later
 * by the listener and callbacks.
 */
package app.offers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import app.main.UserStore;
import ads.mediation.AdColonyInterstitial;
import com.norbedex.melvolio.R;
import com.norbedex.melvolio.helper.Popup;
import com.norbedex.melvolio.helper.cGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OtherOffersFragment extends Fragment {

    public Activity activity;
    public String userId;

    public ImageView videoStartButton;
    public ProgressBar videoProgressBar;

    public ArrayList<Map<String, Object>> offerIcons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.offers_other, container, false);

        this.activity = this.getActivity();

        // When detached, nothing is wired, so no listener can later read the unset fields.
        if (this.activity != null) {
            this.userId = UserStore.getUserId(this.activity);

            this.videoStartButton    = (ImageView) rootView.findViewById(R.id.offers_video_start);
            this.videoProgressBar   = (ProgressBar) rootView.findViewById(R.id.offers_video_progressbar);

            this.videoStartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    videoProgressBar.setVisibility(ProgressBar.VISIBLE);
                    videoStartButton.setVisibility(ImageView.GONE);
                    AdColonyInterstitial.show(activity, true, videoStartButton, videoProgressBar);
                }
            });

            // The array index is the offer id used by the click listener: 0 to 3 are the named
            // walls, and 4 to 8 share a blank icon.
            int[] iconImgs = {R.drawable.tapjoy, R.drawable.ayet, R.drawable.ironsrc, R.drawable.fyber, R.drawable.offers_other_blank, R.drawable.offers_other_blank, R.drawable.offers_other_blank, R.drawable.offers_other_blank, R.drawable.offers_other_blank};

            cGridView offersOtherGridView = (cGridView) rootView.findViewById(R.id.offers_other_gridView);

            this.offerIcons = new ArrayList<Map<String, Object>>();
            String blocked = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("dsd", null);
            // Wrapping in commas makes contains match whole entries only. Example: "2,3" becomes
            // ",2,3,", so ids 2 and 3 are hidden and the grid holds ids 0, 1, 4 to 8, with
            // position 2 holding id 4. A null preference gives "-", which contains no ",i,", so
            // all nine icons appear.
            if(blocked != null) {
                blocked = "," + blocked + ",";
            } else {
                blocked = "-";
            }
            for(int i = 0; i < iconImgs.length; i++) {
                if(!blocked.contains("," + i + ",")) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("id", i);
                    map.put("img", iconImgs[i]);
                    offerIcons.add(map);
                }
            }

            // With only one target view id, SimpleAdapter binds just "img" to the icon; the "text"
            // key is not used.
            SimpleAdapter offersOtherAdapter = new SimpleAdapter(activity, this.offerIcons, R.layout.item_offer_other_icon, new String[] {"img", "text"}, new int[] {R.id.offerwall_other_icon});
            offersOtherGridView.setAdapter(offersOtherAdapter);
            offersOtherGridView.setOnItemClickListener(new OtherOffersItemClickListener(this));
        }

        return rootView;
    }

    /**
     * Relies on activity having been set in onCreateView; opens Popup with a fixed title and info
     * text.
     */
    public final void showAccountRequiredPopup() {
        this.activity.startActivity(new Intent(this.activity, Popup.class).putExtra("title", "Account required:").putExtra("info", "Change app settings file with your own account to display offerwall"));
    }

}
