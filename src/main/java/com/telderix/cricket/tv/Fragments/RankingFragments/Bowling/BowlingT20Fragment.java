/*
 * Lists the players at category 1, ranking 2 of the static RankingFragment.category, reusing
 * odi_layout and its lv ListView like the other ranking tabs.
 */
package com.telderix.cricket.tv.Fragments.RankingFragments.Bowling;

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

public class BowlingT20Fragment extends Fragment{
    private ListView listView;

    public BowlingT20Fragment() {
        // Required empty public constructor
    }
    private void setAdapter(View v) {
        // If the category or rankings list is too short, this throws an IndexOutOfBoundsException
        // instead of reaching the empty view.
        RankingAdapter adapter = new RankingAdapter(getContext(), RankingFragment.category.get(1).getRankings().get(2).getPlayers());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // emptyElement is looked up in this fragment's own inflated view v, so each tab has its
        // own placeholder.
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
