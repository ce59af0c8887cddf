/*
 * Lists the user's support tickets and routes between support screens. RequestHelper2 fills the
 * list, and tapping a row opens TicketFragment with that row's "id". Buttons open
 * TicketCreateFragment or FaqFragment, or finish the activity. Every swap goes through
 * replaceSupportFragment, which replaces whatever sits in support_frameLayout with a fade.
 */
package app.support;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.melvolio.ui.AppConfig;
import app.main.RequestHelper2;

import com.norbedex.melvolio.R;
import com.norbedex.melvolio.helper.Locked;

import java.util.HashMap;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class TicketsFragment extends Fragment
{	
	public Activity activity;
		
	/**
	 * Static helper that takes the host explicitly. If the host is detached, its fragment manager
	 * is null and the swap is skipped silently. The transaction is not added to the back stack.
	 */
	public static void replaceSupportFragment(TicketsFragment host, Fragment fragment)
	{ FragmentManager 
			manager = host.getFragmentManager();
				
		if (manager != null)
		{ FragmentTransaction 
				trans = manager.beginTransaction();
			
			trans.setCustomAnimations(
					android.R.anim.fade_in, 
					android.R.anim.fade_out
			); 		
			
			trans.replace(R.id.support_frameLayout, fragment);
			trans.commit();
		}
	}	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle instance)
	{		
		View rootView = 
				inflater.inflate(R.layout.item_tickets, container, false);
		
		if ((activity = getActivity()) != null)
		{
			ProgressBar progress = 
					rootView.findViewById(R.id.tickets_progress);
			
			ListView listView = 
					rootView.findViewById(R.id.tickets_listView);

			RequestHelper2.loadTickets(
					activity,
					AppConfig.siteUrl,
					progress,
					listView,
					R.layout.item_tickets_item,
					R.id.tickets_title,
					R.id.tickets_staff,
					R.id.tickets_date,
					"Staff replied",
					Locked.class
			);
			
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) 
				{
					// Checked first so no fragment is built while detached; replaceSupportFragment
					// checks again.
					if (TicketsFragment.this.getFragmentManager() != null)
					{
						// The cast relies on the list adapter filled by loadTickets holding
						// HashMap rows with an "id" key. A row without that key gives a null id,
						// which is passed on to TicketFragment.
						HashMap<String, String> clicked = 
								(HashMap<String, String>) parent.getItemAtPosition(position);

					    String ticketId = clicked.get("id");
					    
					    Fragment ticket = new TicketFragment();
	
						Bundle args = new Bundle();
						args.putString("id", ticketId);
						ticket.setArguments(args);
						
						replaceSupportFragment(TicketsFragment.this, ticket);
					}
				}
			});

			rootView.findViewById(R.id.tickets_new_ticket)
				.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{						
					replaceSupportFragment(TicketsFragment.this, new TicketCreateFragment());
				}
			});
			
			rootView.findViewById(R.id.tickets_go_faq)
				.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					replaceSupportFragment(TicketsFragment.this, new FaqFragment());
				}
			});
			
			rootView.findViewById(R.id.tickets_go_back)
				.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					// Finishes the host activity, which leaves the support screens entirely.
					activity.finish();
				}
			});
			
		}
		
		return rootView;
	}
	
}
