/*
 * Searches stories as the user types, then opens a tapped result in ShowDastan. After every edit,
 * the TextWatcher queries either column "onvan" or column "matn", depending on the radio button.
 * onCreate runs no query itself. onResume runs the query with the current text, which also fills
 * the list the first time the activity appears. pos keeps the scroll position across opening a
 * story, and the database stays open until onDestroy.
 */
package ir.calsalio.araghiat;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import ir.calsalio.database.DBAdapter;
import ir.calsalio.database.Dastan;

import java.util.List;

public class Search extends ListActivity{

	DBAdapter db;
	ListView lst;
	List<Dastan> dastanha;
	EditText et;
	RadioButton rd_name;
	/**
	 * First visible row when a result was opened, restored by setSelection in onResume.
	 */
	int pos;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		db=new DBAdapter(getBaseContext());
		db.open();
		
		lst=getListView();
		et=(EditText)findViewById(R.id.search_et);
		rd_name=(RadioButton)findViewById(R.id.search_rdName);
		
		
		et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			
				
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				// search by title or by story text, depending on the selected radio button
				if(rd_name.isChecked())
				dastanha=db.findContacts(et.getText().toString(), "onvan");
				else
				dastanha=db.findContacts(et.getText().toString(), "matn");

				
				refreshDisplay();

				
			}
		});

		
		
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		Dastan d=dastanha.get(position);	
		// Saved so the list scrolls back here when this activity resumes.
		pos=lst.getFirstVisiblePosition();
		
		Intent mn=new Intent(this,ShowDastan.class);
		mn.putExtra("thisdastan", d);
		startActivity(mn);
		
	}
	
	public void refreshDisplay(){
		
		Log.i("StoryReader",dastanha.size()+"= tedad dastanha");
		
		 ArrayAdapter<Dastan> adapter =new DastanAdapter(this,dastanha);
		 setListAdapter(adapter);
	
		
	}
	
	@Override
	protected void onResume() {
		 super.onResume();
		
		 
		 // This runs right after onCreate, so dastanha is assigned here before any text is typed.
		 if(rd_name.isChecked())
			 dastanha=db.findContacts(et.getText().toString(), "onvan");
			 else
			 dastanha=db.findContacts(et.getText().toString(), "matn");
		 
		refreshDisplay();
		
		lst.setSelection(pos);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}
	
}
