/*
 * Shows the support FAQ. When attached, it asks RequestHelper2 to fill the list with question and
 * answer rows and wires two buttons: one swaps the support container to TicketsFragment with a
 * fade, and the other finishes the host activity.
 */
package app.support;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.melvolio.ui.AppConfig;
import app.main.RequestHelper2;

import com.norbedex.melvolio.R;
import com.norbedex.melvolio.helper.Locked;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FaqFragment extends Fragment 
{	
	/**
	 * Set in onCreateView and read by the back button's listener. It stays null if the fragment
	 * had no activity, and in that case no listener is attached.
	 */
	public Activity activity;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle instance)
	{		
		View rootView = 
			inflater.inflate(R.layout.item_faq, container, false);
		
		if ((activity = getActivity()) != null)
		{
			ProgressBar progress = 
					rootView.findViewById(R.id.faq_progress);
			
			ListView listView = 
					rootView.findViewById(R.id.faq_listView);
			
			RequestHelper2.loadFaq(
					activity,
					AppConfig.siteUrl,
					R.layout.item_faq_item,
					R.id.faq_item_qs,
					R.id.faq_item_ans,
					listView,
					progress,
					Locked.class
			);
			
			rootView.findViewById(R.id.faq_go_support)
				.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{ FragmentManager 
						manager = FaqFragment.this.getFragmentManager();
					
					// getFragmentManager returns null once the fragment is detached, so the tap
					// then does nothing.
					if (manager != null)
					{ FragmentTransaction 
							trans = manager.beginTransaction();
						
						trans.setCustomAnimations(
								android.R.anim.fade_in, 
								android.R.anim.fade_out
							);
						
						trans.replace(R.id.support_frameLayout, 
								new TicketsFragment());
						trans.commit();
					}

				}
			});
			
			rootView.findViewById(R.id.faq_go_back)
				.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					// Closes the whole activity, not just this fragment.
					activity.finish();
				}
			});
			
		}
		
		return rootView;		
	}
	
}
