package com.norbedex.melvolio.support;

import android.os.Bundle;

import app.base.BaseActivity;
import app.support.FaqFragment;
import app.support.TicketCreateFragment;
import app.support.TicketsFragment;

import com.norbedex.melvolio.R;

import r.j.a.j;
import r.j.a.o;

public class Support extends BaseActivity{
    @Override
    public void onCreate(Bundle savesInstanceState){
        super.onCreate(savesInstanceState);
        setContentView(R.layout.support);
        o ft;
        //load fragments
        switch (getIntent().getIntExtra("type", 0)){
            //faq
            case 0: ft = new r.j.a.a((j) f());
                    ft.a(R.id.support_frameLayout, new FaqFragment());
                    ft.a();
            break;

            //ticket list
            case 1: ft = new r.j.a.a((j) f());
                    ft.a(R.id.support_frameLayout, new TicketsFragment());
                    ft.a();
                    break;

            //new ticket
            case 2: ft = new r.j.a.a((j) f());
                    ft.a(R.id.support_frameLayout, new TicketCreateFragment());
                    ft.a();
                    break;
        }
    }
}
