/*
 * Fills a ListView with the players at category 1, ranking 1 of RankingFragment.category, in the
 * same order as the other tabs: inflate, find the ListView, bind the adapter.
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

public class BowlingTestFragment extends Fragment{
    private ListView listView;

    public BowlingTestFragment() {
        // Required empty public constructor
    }
    private void setAdapter(View v) {
        // Needs category filled before this tab is created; with nothing loaded yet, get(1) throws
        // rather than leaving the list blank.
        RankingAdapter adapter = new RankingAdapter(getContext(), RankingFragment.category.get(1).getRankings().get(1).getPlayers());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Set after setAdapter; the ListView then shows emptyElement whenever the adapter reports
        // no items.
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
