/*
 * Main story list, opening a tapped story in ShowDastan and starting on all stories. onCreate
 * opens DBAdapter and loads every story. If that query returns no rows, it copies the bundled
 * "mydb" asset into the databases directory and queries again. Two buttons switch between all
 * stories and favourites, and isAll remembers the choice. onResume repeats the matching query and
 * restores the scroll position saved in pos. The options menu leads to Fav and Manbaa, and the
 * database stays open until onDestroy.
 */
package ir.calsalio.araghiat;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import ir.calsalio.database.DBAdapter;
import ir.calsalio.database.Dastan;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class MainActivity extends ListActivity {

	DBAdapter db;
	ListView lst;
	List<Dastan> dastanha;
	int pos;
	boolean isAll;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);


		Button btn_all=(Button)findViewById(R.id.main_all);
		Button btn_fav=(Button)findViewById(R.id.main_fav);
		// True here, so the first onResume repeats getAllContacts and the full list stays on
		// screen.
		isAll=true;
		
		
		lst=getListView();
		db=new DBAdapter(getBaseContext());
		db.open();

		Log.i("StoryReader","3");
		
		dastanha=db.getAllContacts();
		Log.i("StoryReader","4");
		// An empty result is taken to mean the database file has no content yet.
		if(dastanha.size()==0){
		// empty database: copy the bundled one from assets
		String destPath = getDatabasePath(DBAdapter.DATABASE_NAME).getParent();
		try {
			// db is closed while the "mydb" asset is written over the "dastanha" database file,
			// then opened again and queried.
			db.close();
			CopyDB(getBaseContext().getAssets().open("mydb"),new FileOutputStream(destPath+"/dastanha"));
			db.open();
			Log.i("StoryReader", "db copy shod");
			dastanha=db.getAllContacts();
			refreshDisplay();
			Log.i("StoryReader",dastanha.size()+"= tedad dastanha");
		} catch (FileNotFoundException e) {
			
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		}else{
		// The database already has rows, so they are shown directly.
		refreshDisplay();
		}
	
		
		btn_all.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dastanha=db.getAllContacts();
				isAll=true;
				refreshDisplay();
			}
		});
		
		btn_fav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dastanha=db.findFAVContacts();
				isAll=false;
				refreshDisplay();
			}
		});
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		Dastan d=dastanha.get(position);	
		// The first visible row is remembered so onResume can scroll back to it after ShowDastan
		// closes.
		pos=lst.getFirstVisiblePosition();
		
		Intent mn=new Intent(this,ShowDastan.class);
		mn.putExtra("thisdastan", d);
		startActivity(mn);
		
		
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Each menu item carries its own intent, so selecting it starts Fav or Manbaa without an
		// onOptionsItemSelected override. Manbaa gets 121 under "text", the only value it loads a
		// page for.
		menu.add(Menu.NONE, 1, Menu.NONE, "برگزیده ها").setIntent(new Intent(this, Fav.class));
		menu.add(Menu.NONE, 2, Menu.NONE, "منابع").setIntent(new Intent(this, Manbaa.class).putExtra("text", 121));
		return true;
	}

	/**
	 * Reads up to 1024 bytes at a time and writes exactly the count returned, so the last partial
	 * chunk is copied intact. The loop ends when read returns -1, and then both streams are
	 * closed.
	 */
	public void CopyDB(InputStream i, OutputStream f) throws IOException {
		    
		 byte[] buffer = new byte[1024];
		 int length;
		 while ((length = i.read(buffer)) > 0) {
		 f.write(buffer, 0, length);   
		 }
		 i.close();
		 f.close();
		 }

	public void refreshDisplay(){
		
		Log.i("StoryReader",dastanha.size()+"= tedad dastanha");
		
		 ArrayAdapter<Dastan> adapter =new DastanAdapter(this,dastanha ); 

		 setListAdapter(adapter);
	
		
	}
	
	
	@Override
	protected void onResume() {
		 super.onResume();
		 // Repeats whichever query the buttons last chose, so the list reflects the database each
		 // time the activity returns.
		 if(isAll)
			 dastanha=db.getAllContacts();
		 else
			 dastanha=db.findFAVContacts();
			 
		refreshDisplay();
		
		lst.setSelection(pos);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}
	
}
