/*
 * Builds the offers screen. It inflates the grid layout and hides the Facebook ads block. When the
 * fragment has an activity, it hands the grid, progress bar and item layout to GridController to
 * fill, and to ScratchReceiverRegistry to react to item taps. Both calls get the same site URL and
 * Locked class, so loading and tap handling point at one source.
 */
package app.offers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.melvolio.ui.AppConfig;
import app.main.GridController;
import app.main.ScratchReceiverRegistry;

import com.norbedex.melvolio.R;
import com.norbedex.melvolio.helper.Locked;
import com.norbedex.melvolio.offers.OfferTabs;

public class OffersFragment extends Fragment {
    public LinearLayout facebookAdsLayout;

    public OffersFragment() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle instance) {
        View rootView = inflater.inflate(R.layout.offers_grid, container, false);
        facebookAdsLayout = rootView.findViewById(R.id.facebook_ads);
        // The Facebook block is hidden on every view creation, and nothing in this fragment shows
        // it again.
        facebookAdsLayout.setVisibility(View.GONE);

        // cant this situation be a thing?
        if (getActivity() != null) {
            GridView gridView = rootView.findViewById(R.id.offers_gridView);
            ProgressBar progressBar = rootView.findViewById(R.id.offers_progress);

            progressBar.setIndeterminate(true);

            // Row view ids for item_offer, passed to GridController.start in this order; keep the
            // order aligned with what that call expects when adding or moving entries.
            int[] to = { R.id.offer_item_title,
                    R.id.offer_item_img,
                    R.id.offer_item_desc,
                    R.id.offer_item_pts };

            new GridController().start(
                    "s",
                    AppConfig.siteUrl,
                    getActivity(),
                    30,
                    gridView,
                    R.layout.item_offer,
                    to,
                    progressBar,
                    OfferTabs.preferences,
                    OfferTabs.reloadOffers,
                    Locked.class
            );

            // Handles clicks on the grid items
            ScratchReceiverRegistry.bindGridClick(
                    getActivity(),
                    gridView,
                    AppConfig.siteUrl,
                    getString(R.string.linkchooser),
                    Locked.class
            );
        }
        // Without an activity, the returned view holds only the hidden Facebook block and an
        // unfilled grid.
        return rootView;
    }
}
