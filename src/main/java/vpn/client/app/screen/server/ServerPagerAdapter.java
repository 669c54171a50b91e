/*
 * Supplies the server screen's ViewPager with fragments and tab titles from two lists that the
 * caller owns and may change in place. Only the current fragment is resumed. getItemId and
 * getItemPosition together let the pager drop a fragment that has left the list and create the one
 * that took its place.
 */
package vpn.client.app.screen.server;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The server tabs: fragments and titles are index-aligned lists that the activity fills.
 */
public class ServerPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public ServerPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * A reload puts a new fragment in place of the old one, so each is told apart by itself, not by
     * its position.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE for a fragment no longer in the list makes the pager remove it on the next
        // notifyDataSetChanged. A fragment still present keeps its current index.
        return fragments.contains(object) ? fragments.indexOf(object) : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
