/*
 * Fragment that shows a grid of offers. It inflates the offers_grid layout, hides its facebook_ads
 * section, and hands the grid, progress bar and item view ids to GridController with the "i"
 * argument. Item clicks are then bound through ScratchReceiverRegistry.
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

import app.main.GridController;
import app.main.ScratchReceiverRegistry;
import app.melvolio.ui.AppConfig;
import com.norbedex.melvolio.R;
import com.norbedex.melvolio.helper.Locked;
import com.norbedex.melvolio.offers.OfferTabs;

public class OffersGridFragment extends Fragment {

    public LinearLayout fbAdsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.offers_grid, container, false);

        this.fbAdsLayout = rootView.findViewById(R.id.facebook_ads);
        this.fbAdsLayout.setVisibility(LinearLayout.GONE);

        // Without an attached activity, only the bare layout is returned, with no grid loading or
        // click handling.
        if (this.getActivity() != null) {
            GridView offersGridView = (GridView) rootView.findViewById(R.id.offers_gridView);
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.offers_progress);
            progressBar.setIndeterminate(true);
            // These are the item_offer views that GridController fills for each offer, passed in
            // this order.
            int[] item_offer_view = {R.id.offer_item_title, R.id.offer_item_img, R.id.offer_item_desc,R.id.offer_item_pts};
            new GridController().start("i", AppConfig.siteUrl, this.getActivity(), 30, offersGridView, R.layout.item_offer, item_offer_view, progressBar, OfferTabs.preferences, OfferTabs.reloadOffers, Locked.class);
            ScratchReceiverRegistry.bindGridClick(this.getActivity(), offersGridView, AppConfig.siteUrl, getString(R.string.linkchooser), Locked.class);
        }

        return rootView;
    }


}
