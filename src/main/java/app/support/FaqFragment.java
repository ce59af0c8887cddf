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

import r.j.a.j;
import r.j.a.o;

public class FaqFragment extends Fragment 
{	
	public Activity activity;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle instance)
	{		
		View rootView = 
			inflater.inflate(R.layout.item_faq, container, false);
		
		if ((activity = h()) != null)
		{
			ProgressBar progress = 
					rootView.findViewById(R.id.faq_progress);
			
			ListView listView = 
					rootView.findViewById(R.id.faq_listView);
			
			RequestHelper2.loadTimed(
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
				{ j 
						manager = ((FaqFragment)
								FaqFragment.this).s;
					
					if (manager != null)
					{ o 
							trans = new r.j.a.a(manager);
						
						trans.a(
								android.R.anim.fade_in, 
								android.R.anim.fade_out
							);
						
						trans.a(R.id.support_frameLayout, 
								new TicketsFragment());
						trans.a();
					}

				}
			});
			
			rootView.findViewById(R.id.faq_go_back)
				.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					activity.finish();
				}
			});
			
		}
		
		return rootView;		
	}
	
}
