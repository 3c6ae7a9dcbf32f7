/*
 * Shows RankingDetailsFragment as the whole content of a screen, placed in the mainFrame
 * container.
 */
package com.telderix.cricket.tv;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telderix.cricket.tv.Fragments.RankingFragments.RankingDetailsFragment;

public class RankingDeatilsActivity extends AppCompatActivity {
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_deatils);
        // fragment is an instance field, so it is null in every new instance. Each onCreate,
        // including one after a rotation, commits a fresh fragment, and replace removes any
        // fragment already in mainFrame.
        if (fragment == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            fragment = new RankingDetailsFragment();
            transaction.replace(R.id.mainFrame, fragment);
            transaction.commit();
        }
    }
}
