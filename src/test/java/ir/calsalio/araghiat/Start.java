package ir.calsalio.araghiat;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;

import ir.calsalio.database.Dastan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does and prints what its first screen lists; run it with
 * mvn -q test -Dtest=Start (it is not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when the manifest declares no launcher screen,
		// and the next line would then throw.
		Intent launch = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start and resume, so the adapter is set. The cast fails if the
		// first screen is not a ListActivity.
		ListActivity first = (ListActivity) Robolectric.buildActivity(cls, launch).setup().get();
		ListAdapter list = first.getListAdapter();
		System.out.println(first.getTitle() + ": " + list.getCount());
		for (int i = 0; i < list.getCount(); i++)
			System.out.println(((Dastan) list.getItem(i)).getOnvan() + " - " + ((Dastan) list.getItem(i)).getNevisande());
	}
}
