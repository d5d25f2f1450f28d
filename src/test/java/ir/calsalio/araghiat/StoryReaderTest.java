/*
 * Drives the app through Robolectric the way a user would: each test starts from a freshly built
 * main list. It opens further screens by clicking rows, buttons or menu items, then builds
 * whatever activity the last click started from its recorded intent. The helpers chain together:
 * click performs a click and drains the main looper, next turns the last started intent into a
 * set-up activity, open clicks a list row and then calls next, and leave tears the top screen down
 * and resumes the one below. Assertions read titles from the adapter's Dastan items, text sizes,
 * drawable resource ids, window flags and toasts.
 */
package ir.calsalio.araghiat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.webkit.WebView;

import ir.calsalio.database.DBAdapter;
import ir.calsalio.database.Dastan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Each job from the app's start: the story list, a story, settings, search, favourites, sources. */
@RunWith(RobolectricTestRunner.class)
public class StoryReaderTest {

	/**
	 * Titles in the order the main list shows the bundled stories; the row indexes passed to open
	 * follow this order, so row 2 is the third title.
	 */
	static final List<String> ALL = Arrays.asList("چراغ کوچه", "نامه ای برای دریا", "ساعت دیواری", "درخت انار");

	/**
	 * Rebuilt before every test, so each test starts from the main list after create, start and
	 * resume.
	 */
	ActivityController<MainActivity> main;

	@Before
	public void start() {
		main = Robolectric.buildActivity(MainActivity.class).setup();
	}

	/**
	 * Reads titles from the adapter's items rather than from row views, so the result reflects
	 * whatever filter the screen last applied; an empty adapter gives an empty list.
	 */
	static List<String> titles(ListActivity a) {
		List<String> t = new ArrayList<String>();
		ListAdapter list = a.getListAdapter();
		for (int i = 0; i < list.getCount(); i++)
			t.add(((Dastan) list.getItem(i)).getOnvan());
		return t;
	}

	/** Builds the screen that the given one started last. */
	static ActivityController<? extends Activity> next(Activity from) throws Exception {
		// Reading the next started intent takes it off Robolectric's queue, so a later call sees
		// only intents started after it.
		Intent i = shadowOf(from).getNextStartedActivity();
		// The class comes from the intent's component name, so one helper serves any target
		// screen; an intent with no explicit component, such as the share chooser, can't go
		// through here.
		Class<? extends Activity> c = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
		// Passing the intent keeps its extras, so the new screen sees what the caller sent.
		return Robolectric.buildActivity(c, i).setup();
	}

	static ActivityController<? extends Activity> open(ListActivity list, int row) throws Exception {
		// Position and id are both the row index; with a null view only the list's item click
		// handling runs.
		list.getListView().performItemClick(null, row, row);
		return next(list);
	}

	static Activity click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Idling the main looper runs work the click posted before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static int image(Activity a, int id) {
		// Compares by the resource id the drawable was created from, which tells which icon a
		// button shows.
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static void leave(ActivityController<? extends Activity> screen, ActivityController<? extends Activity> back) {
		// The top screen is paused, stopped and destroyed before the one below resumes, so
		// anything it saves on the way out is in place when that screen refreshes on resume.
		screen.pause().stop().destroy();
		back.pause().resume();
	}

	@Test
	public void listsTheBundledStoriesAndFiltersFavourites() {
		assertEquals(ALL, titles(main.get()));
		// Builds row 2's view straight from the adapter, with no recycled view, to check its title
		// and picture.
		View row = main.get().getListAdapter().getView(2, null, main.get().getListView());
		assertEquals("ساعت دیواری", ((TextView) row.findViewById(R.id.itm_namDastan)).getText().toString());
		assertEquals(R.drawable.a3, shadowOf(((ImageView) row.findViewById(R.id.itm_img)).getDrawable()).getCreatedFromResId());
		// The favourites filter starts empty because no story is marked yet.
		click(main.get(), R.id.main_fav);
		assertEquals(0, titles(main.get()).size());
		click(main.get(), R.id.main_all);
		assertEquals(ALL, titles(main.get()));
		// a later start lists them straight from the database
		assertEquals(ALL, titles(Robolectric.buildActivity(MainActivity.class).setup().get()));
	}

	@Test
	public void readsAStoryMarksItReadAndTogglesTheFavourite() throws Exception {
		ActivityController<? extends Activity> show = open(main.get(), 1);
		Activity s = show.get();
		assertEquals("نامه ای برای دریا", text(s, R.id.show_namedastan));
		assertEquals("علی کریمی", text(s, R.id.show_nevisande));
		assertTrue(text(s, R.id.show_dastan).startsWith("دخترک نامه ای نوشت"));
		// 20 is the story text size when no setting has been changed.
		assertEquals(20f, ((TextView) s.findViewById(R.id.show_dastan)).getTextSize(), 0.01);
		assertTrue((s.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(R.drawable.itm_nofav, image(s, R.id.show_fav));

		click(s, R.id.show_fav);
		assertEquals(R.drawable.itm_isfav, image(s, R.id.show_fav));
		assertEquals("به لیست برگزیده ها افزوده شد", ShadowToast.getTextOfLatestToast());
		click(s, R.id.show_share);
		Intent share = shadowOf(s).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		// The chooser wraps the send intent; its text starts with title, author and story, each on
		// its own line.
		String shared = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(shared.startsWith("نامه ای برای دریا\nعلی کریمی\nدخترک"));
		click(s, R.id.imageView_set);
		assertEquals(Setting.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
		click(s, R.id.imageView_search);
		assertEquals(Search.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

		// Back on the main list, the favourites filter now holds only the story just marked, so
		// row 0 below is that story.
		leave(show, main);
		click(main.get(), R.id.main_fav);
		assertEquals(Arrays.asList("نامه ای برای دریا"), titles(main.get()));
		show = open(main.get(), 0);
		assertEquals(R.drawable.itm_isfav, image(show.get(), R.id.show_fav));
		click(show.get(), R.id.show_fav);
		assertEquals("از لیست برگزیده ها حذف شد", ShadowToast.getTextOfLatestToast());
		leave(show, main);
		// Resuming after unmarking reloads the list under the favourites filter, which leaves it
		// empty.
		assertEquals(0, titles(main.get()).size());
	}

	@Test
	public void theDatabaseAnswersByIdReadFlagAndUpdate() {
		// Opens the database directly, using the rows the main screen's setup put there.
		DBAdapter db = new DBAdapter(main.get()).open();
		// Id 3 gives the same story as list row 2.
		Dastan d = db.getContact(3);
		assertEquals("ساعت دیواری", d.getOnvan());
		assertEquals(0, db.findKhandeContacts().size());
		d.setKhande(1);
		assertTrue(db.updateContact(d));
		assertEquals("مهدی نوری", db.findKhandeContacts().get(0).getNevisande());
		// An id with no row makes the update report false, and the total stays at four.
		d.setId(99);
		assertFalse(db.updateContact(d));
		assertEquals(4, db.getAllContacts().size());
	}

	@Test
	public void settingsChangeTheStoryOnReturnAndTheNextOne() throws Exception {
		ActivityController<? extends Activity> show = open(main.get(), 0);
		Activity s = show.get();
		ActivityController<? extends Activity> setting = next(click(s, R.id.imageView_set));
		Activity set = setting.get();
		TextView sample = (TextView) set.findViewById(R.id.sett_test);
		Spinner fonts = (Spinner) set.findViewById(R.id.sett_font);
		assertEquals(20f, sample.getTextSize(), 0.01);
		assertEquals("Bnazanin", fonts.getSelectedItem());
		// Two steps up and one down from 20 leave 21, so each click moves the size by one.
		click(set, R.id.sett_mosbat);
		click(set, R.id.sett_mosbat);
		click(set, R.id.sett_manfi);
		assertEquals(21f, sample.getTextSize(), 0.01);
		// Tapping the light button turns keep-screen-on off, swaps its icon and shows a toast.
		click(set, R.id.sett_nur);
		assertEquals(R.drawable.sett_nuroff, image(set, R.id.sett_nur));
		assertEquals("نور صفحه خاموش می باشد", ShadowToast.getTextOfLatestToast());
		// Idling lets the spinner's selection listener run for position 2.
		fonts.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		setting.pause().stop().destroy();
		// By the time the settings screen is destroyed, the chosen font is stored under the key
		// font? in the preferences file setting.
		assertEquals("Bkodak", set.getSharedPreferences("setting", 0).getString("font?", null));
		// Resuming the story screen, without recreating it, applies the new size and clears the
		// keep-screen-on flag.
		show.pause().resume();
		assertEquals(21f, ((TextView) s.findViewById(R.id.show_dastan)).getTextSize(), 0.01);
		assertEquals(0, s.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// A story opened afresh reads the same saved settings.
		Activity again = open(main.get(), 1).get();
		assertEquals(21f, ((TextView) again.findViewById(R.id.show_dastan)).getTextSize(), 0.01);
		assertEquals(0, again.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void searchesByTitleAndByText() throws Exception {
		// Search is reached from a story's search button and at first lists every story.
		Search search = (Search) next(click(open(main.get(), 0).get(), R.id.imageView_search)).get();
		EditText et = (EditText) search.findViewById(R.id.search_et);
		assertEquals(ALL, titles(search));
		et.setText("نامه");
		assertEquals(Arrays.asList("نامه ای برای دریا"), titles(search));
		// This word matches no title, so the title search finds nothing.
		et.setText("فانوس");
		assertEquals(0, titles(search).size());
		click(search, R.id.search_rdNevisnade);
		// After the mode radio button is clicked the word is entered again, and the same word now
		// matches one story.
		et.setText("فانوس");
		assertEquals(Arrays.asList("چراغ کوچه"), titles(search));
		assertEquals("چراغ کوچه", text(open(search, 0).get(), R.id.show_namedastan));
	}

	@Test
	public void theMenuOpensFavouritesThatShowOnlyMarkedStories() throws Exception {
		// Menu item id 1 opens the favourites screen.
		main.get().getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, 1, 0);
		ActivityController<? extends Activity> favs = next(main.get());
		Fav fav = (Fav) favs.get();
		assertEquals(0, titles(fav).size());
		click(fav, R.id.main_all);
		assertEquals(ALL, titles(fav));
		// Row 3 is the last story; marking it and returning resumes favourites, whose filter then
		// shows only that story.
		ActivityController<? extends Activity> show = open(fav, 3);
		click(show.get(), R.id.show_fav);
		leave(show, favs);
		click(fav, R.id.main_fav);
		assertEquals(Arrays.asList("درخت انار"), titles(fav));
	}

	@Test
	public void theMenuOpensTheSources() throws Exception {
		// Menu item id 2 opens the sources page, a web view showing a bundled asset with built-in
		// zoom controls on.
		main.get().getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, 2, 0);
		WebView w = (WebView) next(main.get()).get().findViewById(R.id.webview11);
		assertEquals("file:///android_asset/Raw/manabe.htm", shadowOf(w).getLastLoadedUrl());
		assertTrue(w.getSettings().getBuiltInZoomControls());
		// Checks that the asset is packaged, not just named in the loaded URL.
		assertNotNull(main.get().getAssets().open("Raw/manabe.htm"));
	}
}
