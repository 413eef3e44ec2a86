/*
 * Renders adapters inside a bare FragmentActivity and checks what their rows show, then runs the
 * filtering adapters' queries. texts walks a row's visible view tree into strings. assertRows
 * compares the first two rows and, for striped adapters, their alternating background colours.
 * filter runs a query through Filterable, waits for the result callback and flattens the rows into
 * strings. The filter adapters keep static original fields, which the second test resets to null
 * before building adapters, because a static value outlives the adapter that set it.
 */
package com.bridalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.Getitlive.R;
import com.bridalio.Bean.AlbumBean;
import com.bridalio.Bean.DjsBean;
import com.bridalio.Bean.DowDjsBean;
import com.bridalio.Bean.FavoriteDJSSectionBean;
import com.bridalio.Bean.FavoriteTrackSectionBean;
import com.bridalio.Bean.FilterListBean;
import com.bridalio.Bean.RadioTrackBean;
import com.bridalio.Bean.TopMixtapBean;
import com.bridalio.adapter.DowDjsAdapter;
import com.bridalio.adapter.DowFilterAdapter;
import com.bridalio.adapter.FilterFavTrkAdapter;
import com.bridalio.adapter.HomeDjsAdapter;
import com.bridalio.adapter.HomeGridAdapter;
import com.bridalio.adapter.HomeListAdapter;
import com.bridalio.adapter.MeDJsAdapter;
import com.bridalio.adapter.MeMixTapeAdaper;
import com.bridalio.adapter.MeMixtapeFilterAdapter;
import com.bridalio.adapter.RadioTrackAdapter;
import com.bridalio.adapter.RecentMixtapeAdapter;
import com.bridalio.database.Bean.FavoriteMixTapeBean;
import com.bridalio.database.Bean.FavoriteTrackBean;
import com.bridalio.database.Bean.RecentMixtapeBean;
import com.bridalio.topmixtapadapter.BestRatingDsMonthAdapter;
import com.bridalio.topmixtapadapter.BestRatingDsWeekAdapter;
import com.bridalio.topmixtapadapter.HighestScroewDsMonthAdapter;
import com.bridalio.topmixtapadapter.HighestScroewDsWeekAdapter;
import com.bridalio.topmixtapadapter.MostviewDsMonthAdapter;
import com.bridalio.topmixtapadapter.MostviewDsWeekAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The list components whose screens are not in this app render their rows, and the filters filter.
 */
public class ListComponentsTest extends AppTest
{
	/**
	 * ARGB colours expected on the baseLL background of row 0 and row 1 of a striped adapter.
	 */
	private static final int WHITE = 0xffffffff, GREY = 0xffdddddd;

	/**
	 * The texts of the row's shown TextViews, in layout order.
	 */
	private static List<String> texts(View view)
	{
		List<String> texts = new ArrayList<String>();
		// A hidden view is skipped together with all its children, so only text a user could see
		// is collected; a visible but empty TextView still adds an empty string.
		if (view.getVisibility() != View.VISIBLE)
			return texts;
		if (view instanceof TextView)
			texts.add(((TextView) view).getText().toString());
		// Children are visited depth first in index order, so the strings follow the layout's
		// order, for example title before DJ.
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		}
		return texts;
	}

	/**
	 * Renders the first two rows; checks their texts and, where the adapter stripes, white then grey.
	 */
	private static void assertRows(BaseAdapter adapter, boolean striped, List<String> first, List<String> second)
	{
		// The parent only needs a Context, so the activity is built but not set up.
		ListView parent = new ListView(Robolectric.buildActivity(FragmentActivity.class).get());
		// convertView is null, so each call inflates a new row instead of recycling one.
		View row0 = adapter.getView(0, null, parent), row1 = adapter.getView(1, null, parent);
		assertEquals(first, texts(row0));
		assertEquals(second, texts(row1));
		if (striped)
		{
			assertEquals(WHITE, ((ColorDrawable) row0.findViewById(R.id.baseLL).getBackground()).getColor());
			assertEquals(GREY, ((ColorDrawable) row1.findViewById(R.id.baseLL).getBackground()).getColor());
		}
	}

	@Test
	public void eachComponentRendersItsRows()
	{
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		List<String> summer = Arrays.asList("Summer Heat", "DJ Sol"), winter = Arrays.asList("Winter Tape", "DJ Frost");

		assertRows(new HomeDjsAdapter(activity, new ArrayList<DjsBean>(Arrays.asList(new DjsBean("DJ Sol"), new DjsBean("DJ Frost")))),
				true, Arrays.asList("DJ Sol"), Arrays.asList("DJ Frost"));

		ArrayList<AlbumBean> albums = new ArrayList<AlbumBean>(Arrays.asList(new AlbumBean("Summer Heat", "DJ Sol", ""),
				new AlbumBean("Winter Tape", "DJ Frost", "")));
		// The same list is passed for all three list arguments.
		assertRows(new HomeGridAdapter(activity, albums, albums, albums), true, summer, winter);
		assertRows(new HomeListAdapter(activity, albums, albums, albums), true, summer, winter);

		ArrayList<TopMixtapBean> top = new ArrayList<TopMixtapBean>(Arrays.asList(new TopMixtapBean("Summer Heat", "DJ Sol", ""),
				new TopMixtapBean("Winter Tape", "DJ Frost", "")));
		for (BaseAdapter adapter : new BaseAdapter[] { new BestRatingDsMonthAdapter(activity, top, top, top),
				new BestRatingDsWeekAdapter(activity, top, top, top), new HighestScroewDsMonthAdapter(activity, top, top, top),
				new HighestScroewDsWeekAdapter(activity, top, top, top), new MostviewDsMonthAdapter(activity, top, top, top),
				new MostviewDsWeekAdapter(activity, top, top, top) })
			assertRows(adapter, true, summer, winter);

		// A bean with a letter and a null name is a section row that shows only the letter; one
		// with a name shows it together with its count, formatted as 12 tracks.
		assertRows(new DowDjsAdapter(activity, Arrays.asList(new DowDjsBean("D", null, 0), new DowDjsBean(null, "DJ Sol", 12))),
				false, Arrays.asList("D"), Arrays.asList("DJ Sol", "12 tracks"));
		assertRows(new MeDJsAdapter(activity, Arrays.asList(new FavoriteDJSSectionBean("D", null, 0), new FavoriteDJSSectionBean(null, "DJ Sol", 12))),
				false, Arrays.asList("D"), Arrays.asList("DJ Sol", "12 tracks"));

		// The last flag marks a header: Tracks with count 1 renders as Tracks and (1), while an
		// item row shows its mixtape name and then its track name.
		List<FilterListBean> found = Arrays.asList(new FilterListBean("", "", "", "", "", "", "", "tracks", "Tracks", "1", true),
				new FilterListBean("Summer Heat", "", "", "Crown", "104", "DJ Sol", "", "tracks", "", "", false));
		assertRows(new DowFilterAdapter(activity, found), false, Arrays.asList("Tracks", "(1)"), Arrays.asList("Summer Heat", "Crown"));
		assertRows(new FilterFavTrkAdapter(activity, found), false, Arrays.asList("Tracks", "(1)"), Arrays.asList("Summer Heat", "Crown"));

		// The track row shows its mixtape title and DJ, not its track title Crown.
		assertRows(new MeMixTapeAdaper(activity, Arrays.asList(new FavoriteTrackSectionBean("C", null), new FavoriteTrackSectionBean(null,
				new FavoriteTrackBean("DJ Sol", "", "Summer Heat", "", "Crown", "", "fan", "t1")))), true, Arrays.asList("C"), summer);
		assertRows(new MeMixtapeFilterAdapter(activity, Arrays.asList(new FavoriteMixTapeBean("DJ Sol", "", "Summer Heat", "", "fan", "m1"),
				new FavoriteMixTapeBean("DJ Frost", "", "Winter Tape", "", "fan", "m2"))), true, summer, winter);

		// RecentMixtapeBean is built with no arguments, so the title and DJ are set through
		// setters.
		List<RecentMixtapeBean> recent = new ArrayList<RecentMixtapeBean>();
		for (List<String> mixtape : Arrays.asList(summer, winter))
		{
			RecentMixtapeBean bean = new RecentMixtapeBean();
			bean.setMixtapetitle(mixtape.get(0));
			bean.setDjs(mixtape.get(1));
			recent.add(bean);
		}
		assertRows(new RecentMixtapeAdapter(activity, recent), true, summer, winter);
		// Radio rows show the track title first, then the mixtape and the DJ.
		assertRows(new RadioTrackAdapter(activity, new ArrayList<RadioTrackBean>(Arrays.asList(new RadioTrackBean("", "DJ Sol", "Summer Heat", "Crown"),
				new RadioTrackBean("", "DJ Frost", "Winter Tape", "Snowfall")))), true, Arrays.asList("Crown", "Summer Heat", "DJ Sol"),
				Arrays.asList("Snowfall", "Winter Tape", "DJ Frost"));
	}

	/**
	 * Filters the adapter and returns its rows: headers as "Name (count)", items by type and name.
	 */
	private static List<String> filter(BaseAdapter adapter, String query)
	{
		// A one-element array lets the lambda set a flag that the method can poll; the results are
		// published later, so reading the adapter before the callback runs would see the old rows.
		boolean[] done = { false };
		((Filterable) adapter).getFilter().filter(query, count -> done[0] = true);
		Launcher.waitFor(() -> done[0]);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++)
		{
			FilterListBean row = (FilterListBean) adapter.getItem(i);
			// A header prints as name and count, such as Tracks (2); an item prints its type, then
			// the DJ name for djs or mixtape / track for other types, with an empty name left
			// blank.
			rows.add(row.isSection() ? row.getSectionname() + " (" + row.getSectioncount() + ")"
					: row.getType() + ": " + (row.getType().equals("djs") ? row.getDjsname() : row.getMixtapename() + " / " + row.getTrackname()));
		}
		return rows;
	}

	@Test
	public void theFiltersGroupTheirMatches()
	{
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		List<FilterListBean> all = new ArrayList<FilterListBean>(Arrays.asList(
				new FilterListBean("Summer Heat", "", "", "Crown", "104", "DJ Sol", "", "tracks", "", "", false),
				new FilterListBean("Winter Tape", "", "", "Summer Rain", "204", "DJ Frost", "", "tracks", "", "", false),
				new FilterListBean("SUMMER Nights", "", "", "Ashes", "301", "DJ Sol", "", "tracks", "", "", false),
				new FilterListBean("Summer Heat", "", "", "", "", "DJ Sol", "", "mixtapes", "", "", false),
				new FilterListBean("", "", "", "", "", "DJ Summer", "12", "djs", "", "", false),
				new FilterListBean("", "", "", "", "", "DJ Frost", "3", "djs", "", "", false)));
		// The original lists are static, so they are reset before new adapters are built over all.
		DowFilterAdapter.original = null;
		FilterFavTrkAdapter.original = null;
		for (BaseAdapter adapter : new BaseAdapter[] { new DowFilterAdapter(activity, all), new FilterFavTrkAdapter(activity, all) })
		{
			// Matching ignores case and checks the mixtape name for tracks and mixtapes and the DJ
			// name for djs: Winter Tape / Summer Rain is left out although its track name contains
			// summer. Groups come in the order Tracks, Mixtapes, DJS, each headed by its count.
			assertEquals(Arrays.asList("Tracks (2)", "tracks: Summer Heat / Crown", "tracks: SUMMER Nights / Ashes",
					"Mixtapes (1)", "mixtapes: Summer Heat / ", "DJS (1)", "djs: DJ Summer"), filter(adapter, "sUmMeR"));
			// The next query leaves the rows that are shown as they are until it publishes its own.
			List<FilterListBean> shown = Global.Filtered;
			assertEquals(Arrays.asList("DJS (1)", "djs: DJ Frost"), filter(adapter, "frost"));
			// 7 is the size of the sUmMeR result, three headers and four items.
			assertEquals(7, shown.size());
			filter(adapter, "");
			// An empty query restores the original rows as the very same objects in input order,
			// so position 5 is the DJ Frost bean.
			assertSame(all.get(5), adapter.getItem(5));
		}

		MeMixtapeFilterAdapter.original = null;
		MeMixtapeFilterAdapter mixtapes = new MeMixtapeFilterAdapter(activity, new ArrayList<FavoriteMixTapeBean>(Arrays.asList(
				new FavoriteMixTapeBean("DJ Sol", "", "Summer Heat", "", "fan", "m1"),
				new FavoriteMixTapeBean("DJ Frost", "", "Winter Tape", "", "fan", "m2"),
				new FavoriteMixTapeBean("DJ Sol", "", "summer nights", "", "fan", "m3"))));
		// There is one flag per query, so each wait is for that query's own callback and not an
		// earlier one.
		boolean[] done = { false, false, false };
		mixtapes.getFilter().filter("SUMMER", count -> done[0] = true);
		Launcher.waitFor(() -> done[0]);
		// SUMMER finds both Summer Heat and summer nights regardless of case, and keeps them in
		// input order.
		assertEquals(2, mixtapes.getCount());
		assertEquals("summer nights", ((FavoriteMixTapeBean) mixtapes.getItem(1)).getMixtapetitle());
		List<FavoriteMixTapeBean> shown = Global.FilteredMixtape;
		mixtapes.getFilter().filter("winter", count -> done[1] = true);
		Launcher.waitFor(() -> done[1]);
		assertEquals(1, mixtapes.getCount());
		assertEquals(2, shown.size());
		mixtapes.getFilter().filter("", count -> done[2] = true);
		Launcher.waitFor(() -> done[2]);
		// The empty query brings back all three favourites.
		assertEquals(3, mixtapes.getCount());
	}
}
