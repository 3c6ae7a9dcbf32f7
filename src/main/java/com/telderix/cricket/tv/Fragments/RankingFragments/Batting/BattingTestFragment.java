/*
 * Displays the player list at category 0, ranking 1 of the static RankingFragment.category;
 * onCreateView inflates odi_layout, grabs its ListView and hands the view to setAdapter.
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

public class BattingTestFragment extends Fragment{

    private ListView listView;

    public BattingTestFragment() {
        // Required empty public constructor
    }

    private void setAdapter(View v) {
        // Index 1 sits between the ODI tab's 0 and the T20 tab's 2, so reordering the rankings
        // list changes which tab shows which data.
        RankingAdapter adapter = new RankingAdapter(getContext(), RankingFragment.category.get(0).getRankings().get(1).getPlayers());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // If the player list is empty, the ListView shows emptyElement instead.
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
