/*
 * Shows a ranked player list in a ListView: onCreateView inflates the shared odi_layout and keeps
 * its list view, then setAdapter binds a RankingAdapter to the players at category 0, ranking 0 of
 * the static RankingFragment.category. That static list must be filled before this view is
 * created.
 */
package com.telderix.cricket.tv.Fragments.RankingFragments.Batting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telderix.cricket.tv.Adapters.RankingAdapter;
import com.telderix.cricket.tv.Fragments.RankingFragments.RankingFragment;
import com.telderix.cricket.tv.R;

public class BattingOdiFragment extends Fragment {

    private ListView listView;


    public BattingOdiFragment() {
    }

    /**
     * Needs listView already assigned, so it can run only after the findViewById call in
     * onCreateView.
     */
    private void setAdapter(View v) {
        RankingAdapter adapter = new RankingAdapter(getContext(), RankingFragment.category.get(0).getRankings().get(0).getPlayers());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setEmptyView(v.findViewById(R.id.emptyElement));

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View v= inflater.inflate(R.layout.odi_layout,container,false);
        listView =(ListView)v.findViewById(R.id.lv);
        setAdapter(v);
        return v;
    }
}
