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

import r.j.a.j;
import r.j.a.o;

public class TicketCreateFragment extends Fragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle instance)
	{				
		View rootView = 
			inflater.inflate(R.layout.item_ticket_create, container, false);
		
		if (h() != null)
		{
			final Activity activity = h();
					
			final EditText titleEdit = rootView
					.findViewById(R.id.ticket_create_title_edit);			
			final EditText composeEdit = rootView
					.findViewById(R.id.ticket_create_compose);			
			
			rootView.findViewById(R.id.ticket_create_send)
				.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					ProgressDialog insertDialog = 
							new ProgressDialog(activity);
					insertDialog.setIndeterminate(true);
					insertDialog.setMessage(
							activity.getString(R.string.wait));
					insertDialog.setCancelable(false);
					insertDialog.show();

					RequestHelper2.postForm(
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
				{ j 
						manager = ((TicketCreateFragment)
								TicketCreateFragment.this).s;
					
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
		}
				
		return rootView;					
	}
	
}
