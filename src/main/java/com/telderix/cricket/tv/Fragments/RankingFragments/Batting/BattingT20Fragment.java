/*
 * Follows the same flow as the other ranking tabs, but binds the players at category 0, ranking 2
 * of RankingFragment.category into the ListView of the inflated odi_layout.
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

public class BattingT20Fragment extends Fragment{
    private ListView listView;

    /**
     * Kept with no arguments so the framework can recreate the fragment on its own.
     */
    public BattingT20Fragment() {
        // Required empty public constructor
    }

    private void setAdapter(View v) {
        // Throws if category is empty or its first entry has fewer than three rankings.
        RankingAdapter adapter = new RankingAdapter(getContext(), RankingFragment.category.get(0).getRankings().get(2).getPlayers());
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
