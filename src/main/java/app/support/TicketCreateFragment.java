/*
 * Form for opening a new support ticket. The send button shows a blocking wait dialog and posts
 * the title and message through RequestHelper2. A second button returns the support container to
 * the ticket list.
 */
package app.support;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.melvolio.ui.AppConfig;
import app.main.RequestHelper2;

import com.norbedex.melvolio.R;
import com.norbedex.melvolio.helper.Locked;
import com.norbedex.melvolio.helper.Popup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class TicketCreateFragment extends Fragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle instance)
	{				
		View rootView = 
			inflater.inflate(R.layout.item_ticket_create, container, false);
		
		if (getActivity() != null)
		{
			// Captured as final so the click listeners below can still use it after onCreateView
			// returns.
			final Activity activity = getActivity();
					
			final EditText titleEdit = rootView
					.findViewById(R.id.ticket_create_title_edit);			
			final EditText composeEdit = rootView
					.findViewById(R.id.ticket_create_compose);			
			
			rootView.findViewById(R.id.ticket_create_send)
				.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					// A new dialog is made on each tap and handed to postTicket. Nothing in this
					// fragment dismisses it, and setCancelable(false) stops the back key from
					// closing it.
					ProgressDialog insertDialog = 
							new ProgressDialog(activity);
					insertDialog.setIndeterminate(true);
					insertDialog.setMessage(
							activity.getString(R.string.wait));
					insertDialog.setCancelable(false);
					insertDialog.show();

					// This screen sends a null ticket id with a title. TicketFragment does the
					// reverse, sending an id with a null title, to post a reply. Both fields are
					// sent as typed, empty or not.
					RequestHelper2.postTicket(
							activity, 
							AppConfig.siteUrl, 
							null, 
							titleEdit.getText().toString(), 
							composeEdit.getText().toString(), 
							insertDialog,
							Popup.class,
							Locked.class
					);
				}
			});
			
			rootView.findViewById(R.id.ticket_create_go_tickets)
				.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{ FragmentManager 
						manager = TicketCreateFragment.this.getFragmentManager();
					
					// Null when the fragment is detached, so the tap is ignored.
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
