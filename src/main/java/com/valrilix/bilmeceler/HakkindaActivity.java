/*
 * Shows the about screen with a toolbar whose back menu item closes the activity, and opens web
 * pages in whatever app handles ACTION_VIEW through LinkGoster. setupToolbar must run after
 * setContentView because it looks the toolbar up in the inflated layout.
 */
package com.valrilix.bilmeceler;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

public class HakkindaActivity extends AppCompatActivity {

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hakkinda);
        setupToolbar();
    }

    //TOOLBAR AYARLARI
    private void setupToolbar(){
        toolbar=findViewById(R.id.toolbar);
        toolbar.setLogo(R.drawable.app);
        toolbar.setTitle("Uygulama Hakkında");
        //toolbar menu eklenecek
        toolbar.inflateMenu(R.menu.hakkinda_menu);
        //toolbar menu item secildiginde
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if(menuItem.getItemId()==R.id.hakkinda_menu_geri_btn){ //Geri butonuna basilmissa
                    finish();
                }
                // Every menu click is reported as handled, whether or not it matched the back
                // item.
                return true;
            }
        });
    }


    /**
     * Has the public (View) signature that an android:onClick handler needs; the clicked view's id
     * picks the address, and any id other than the two cases gets the same address as the first
     * case.
     */
    public void LinkGoster(View view) {
        String link="";
        switch (view.getId()) {
            case R.id.btnValriLixLink:
                link="http://www.app-maker.example";
                break;
            case R.id.btnFacebookLink:
                link="http://www.facebook.com/appmaker";
                break;
            default:link="http://www.app-maker.example";
        }

        Uri u = Uri.parse(link);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, u);
        startActivity(browserIntent);
    }
}
