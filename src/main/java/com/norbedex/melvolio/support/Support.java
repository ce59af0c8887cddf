/*
 * Opens the support screen on the FAQ, ticket list or new-ticket fragment, chosen by the intent's
 * integer "type" extra.
 */
package com.norbedex.melvolio.support;

import android.os.Bundle;

import app.melvolio.ui.base.BaseActivity;
import app.support.FaqFragment;
import app.support.TicketCreateFragment;
import app.support.TicketsFragment;

import com.norbedex.melvolio.R;

import androidx.fragment.app.FragmentTransaction;

public class Support extends BaseActivity{
    @Override
    public void onCreate(Bundle savesInstanceState){
        super.onCreate(savesInstanceState);
        setContentView(R.layout.support);
        // Each case begins its own transaction and replaces the support frame's content; the
        // "type" extra defaults to 0 when absent, and a value outside 0 to 2 matches no case,
        // leaving the frame empty.
        FragmentTransaction ft;
        //load fragments
        switch (getIntent().getIntExtra("type", 0)){
            //faq
            case 0: ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.support_frameLayout, new FaqFragment());
                    ft.commit();
            break;

            //ticket list
            case 1: ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.support_frameLayout, new TicketsFragment());
                    ft.commit();
                    break;

            //new ticket
            case 2: ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.support_frameLayout, new TicketCreateFragment());
                    ft.commit();
                    break;
        }
    }
}
