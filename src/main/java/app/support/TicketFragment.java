/*
 * Shows one support ticket, whose id comes from the "id" argument set by TicketsFragment.
 * RequestHelper2 loads the ticket's messages into the list, drawing admin and user messages on
 * different backgrounds, and fills the title. The send button posts the typed text as a reply to
 * that same id. Two more buttons swap the support container to the FAQ or to the ticket list, and
 * these work even when no arguments were given.
 */
package app.support;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.melvolio.ui.AppConfig;
import app.main.RequestHelper2;

import com.norbedex.melvolio.R;
import com.norbedex.melvolio.helper.Locked;
import com.norbedex.melvolio.helper.Popup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class TicketFragment extends Fragment
{
 	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle instance)
	{
		View rootView = inflater.inflate(R.layout.item_ticket, container, false);
		
		if (getActivity() != null)
		{
			final Activity activity = getActivity();
			
			// Without arguments there is no ticket id, so no messages are loaded and the send
			// button gets no listener; only the navigation buttons work.
			if (getArguments() != null)
			{				
				TextView title = rootView
						.findViewById(R.id.ticket_title);
				
				final EditText composeEdit = rootView
						.findViewById(R.id.ticket_compose);
				
				ProgressBar progress = rootView
						.findViewById(R.id.ticket_progress);
				
			    // Final so the send listener reuses this same id. It is null if the bundle lacks
			    // the key.
			    final String ticketId = getArguments().getString("id");
				
				ListView listView = rootView
						.findViewById(R.id.ticket_listView);
				
				// Both drawables are fetched once and handed to loadTicket as the admin and user
				// message backgrounds, in that argument order.
				Drawable adminMsgBgd = ContextCompat.getDrawable(
						activity, R.drawable.support_adminbg);
				
		        Drawable userMsgBgd = ContextCompat.getDrawable(
		        		activity, R.drawable.support_userbg);
				
				RequestHelper2.loadTicket(
						getActivity(),
						AppConfig.siteUrl,
						ticketId,
						progress,
						listView,
						R.layout.item_ticket_item,
						R.id.ticket_msg_holder,
						R.id.ticket_message,
						R.id.ticket_date,
						R.id.ticket_user,
						title,
						adminMsgBgd,
						userMsgBgd,
						Popup.class,
						Locked.class
				);
				
				rootView.findViewById(R.id.ticket_send)
					.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View view)
					{
						// A new non-cancelable wait dialog is made on each tap and given to
						// postTicket; this fragment never dismisses it.
						ProgressDialog insertDialog = new ProgressDialog(activity);
						insertDialog.setIndeterminate(true);
						insertDialog.setMessage(activity.getString(R.string.wait));
						insertDialog.setCancelable(false);
						insertDialog.show();
						
						// The null title makes this a reply to ticketId with only the message
						// text, unlike TicketCreateFragment, which sends a title and no id.
						RequestHelper2.postTicket(
								activity,
								AppConfig.siteUrl,
								ticketId,
								null,
								composeEdit.getText().toString(),
								insertDialog,
								Popup.class,
								Locked.class
						);
					}
				});				
			}
			
			rootView.findViewById(R.id.ticket_go_faq)
				.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{ FragmentManager 
						manager = TicketFragment.this.getFragmentManager();
					
					// Null after detach, which makes the tap a no-op; the same holds for the
					// tickets button below.
					if (manager != null)
					{ FragmentTransaction 
							trans = manager.beginTransaction();
						
						trans.setCustomAnimations(
								android.R.anim.fade_in, 
								android.R.anim.fade_out
							);
						
						trans.replace(R.id.support_frameLayout, 
								new FaqFragment());
						trans.commit();
					}

				}
			});
			
			rootView.findViewById(R.id.ticket_go_tickets)
				.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{ FragmentManager 
						manager = TicketFragment.this.getFragmentManager();
					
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
			
		}
		
		return rootView;
	}
	
}
