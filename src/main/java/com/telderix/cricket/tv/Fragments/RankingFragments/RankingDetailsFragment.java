/*
 * Shows batting rankings in three swipeable pages, one per match format, with a tab strip above
 * them. onCreateView inflates the layout and finds the pager and tabs. setupViewPager then fills
 * an adapter with the three batting fragments and their titles, attaches it to the pager, and
 * links the tabs to the pager.
 */
package com.telderix.cricket.tv.Fragments.RankingFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telderix.cricket.tv.Fragments.RankingFragments.Batting.BattingOdiFragment;
import com.telderix.cricket.tv.Fragments.RankingFragments.Batting.BattingT20Fragment;
import com.telderix.cricket.tv.Fragments.RankingFragments.Batting.BattingTestFragment;
import com.telderix.cricket.tv.R;

import java.util.ArrayList;
import java.util.List;

public class RankingDetailsFragment extends Fragment {

    //region Variable

    private ViewPager viewPager;
    private TabLayout tabLayout;

    //end region

    //region viewPager

    private void setupMyViewPager() {
        // Run after the adapter is set, so the tabs are built from the adapter's three page titles
        // returned by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {

        // The child fragment manager makes the page fragments belong to this fragment, not to the
        // host activity.
        RankingDetailsFragment.ViewPagerAdapter adapter = new RankingDetailsFragment.ViewPagerAdapter(getChildFragmentManager());

        // Page order follows call order: ODI at position 0, Test at 1, T20 at 2.
        adapter.addFrag(new BattingOdiFragment(), getContext().getResources().getString(R.string.odi_str));
        adapter.addFrag(new BattingTestFragment(), getContext().getResources().getString(R.string.test_str));
        adapter.addFrag(new BattingT20Fragment(), getContext().getResources().getString(R.string.t20_str));

        viewPager.setAdapter(adapter);
        // Opens on position 0, the ODI page.
        viewPager.setCurrentItem(0);

        setupMyViewPager();
    }

    //end region viewPager

    class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * The two lists run in parallel: index i of each holds the fragment and the title for page
         * i, and addFrag keeps them in step.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            // The count is read from the list, so all pages must be added before the adapter is
            // handed to the pager.
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    //region onCreate
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //end region onCreate

    //region onCreateView

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ranking_details_frgament, container, false);

        // Both views must be found before setupViewPager runs, since setupMyViewPager reads the
        // tabLayout field.
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);

        setupViewPager(viewPager);


        return view;
    }

    //end region onCreateView
}
