/*
 * Shows one content screen at a time by replacing whatever fragment fills the activity's content
 * area. A fresh launch starts on Kalima2, and each options-menu id maps to one fragment class.
 * After a swap, the chosen item's label becomes the action bar title.
 */
package com.solretia.islamic;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solretia.islamic.FiveKalimas.Kalima2;
import com.solretia.islamic.FiveKalimas.Kalima3;
import com.solretia.islamic.FiveKalimas.Kalima4;
import com.solretia.islamic.FiveKalimas.Kalima5;
import com.solretia.islamic.Jikir.JikirJannat;
import com.solretia.islamic.Touba.touba2;
import com.solretia.islamic.Touba.touba3;
import com.solretia.islamic.Touba.touba8;
import com.solretia.islamic.Touba.touba9;

/**
 * Hosts one screen at a time; its options menu swaps in the chosen one.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated, and the fragment manager
        // restores the earlier screen by itself. Adding Kalima2 again would replace that restored
        // screen.
        if (savedInstanceState == null) {
            show(new Kalima2());
        }
    }

    public void setActionBarTitle(String title) {
        // Precondition: the theme must supply a framework action bar, because getActionBar returns
        // null otherwise.
        getActionBar().setTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.kalima2: show(new Kalima2()); break;
            case R.id.kalima3: show(new Kalima3()); break;
            case R.id.kalima4: show(new Kalima4()); break;
            case R.id.kalima5: show(new Kalima5()); break;
            case R.id.jikir_jannat: show(new JikirJannat()); break;
            case R.id.touba2: show(new touba2()); break;
            case R.id.touba3: show(new touba3()); break;
            case R.id.touba8: show(new touba8()); break;
            case R.id.touba9: show(new touba9()); break;
            // An unknown id goes to the framework default, which skips the title update below.
            default: return super.onOptionsItemSelected(item);
        }
        // This line is reached only after a case has swapped the screen. For example, choosing
        // touba8 replaces the fragment and sets the title to that item's label.
        setActionBarTitle(item.getTitle().toString());
        return true;
    }

    private void show(Fragment fragment) {
        // replace removes any fragment in android.R.id.content before adding the new one, so only
        // one screen shows. The commit is asynchronous, so the swap lands on a later main-looper
        // turn.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
