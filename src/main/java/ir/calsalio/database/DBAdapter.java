/*
 * Wraps one SQLite table of stories: it opens the database through a SQLiteOpenHelper, turns rows
 * into Dastan objects and writes a Dastan back by id. Callers must call open before any query or
 * update and close when they are done. Each read queries the same eight columns listed in yek_name
 * and passes the cursor to cursorToList, which builds the list and closes the cursor.
 */
package ir.calsalio.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBAdapter {
	
	public static final String KEY_ID = "id";
	public static final String KEY_ONVAN = "onvan";
	public static final String KEY_MATN = "matn";
	public static final String KEY_NEVISANDE = "nevisande";
	public static final String KEY_IMG = "tasvir";
	public static final String KEY_FAV = "fav";
	public static final String KEY_KHAND = "khande";
	public static final String KEY_EXTRA = "ezafi";



	/**
	 * Log tag shared with ShowDastan.
	 */
	public static final String TAG = "FullBook Esfandune";

	public static final String DATABASE_NAME = "dastanha";
	public static final String DATABASE_TABLE = "dastanha";

	final Context context;

	/**
	 * Created once per adapter; db is filled in only by open, so queries before open fail on a
	 * null field.
	 */
	DatabaseHelper DBHelper;
	SQLiteDatabase db;

	public DBAdapter(Context ctx)
	{
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		DatabaseHelper(Context context) {
			// Schema version 1; a higher version makes the helper run onUpgrade on an existing
			// database.
			super(context, DATABASE_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				// A failure here is printed and not rethrown, so the database can open without the
				// table.
				db.execSQL(CREATE_TABLE);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,
							  int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			// Upgrade drops the table and builds it again, losing every stored row, including the
			// fav and khande flags.
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}
	}

	//---opens the database---
	public DBAdapter open() throws SQLException
	{
		// On first use this makes the helper call onCreate, which creates the table.
		db = DBHelper.getWritableDatabase();
		return this;
	}

	//---closes the database---
	public void close()
	{
		DBHelper.close();
	}

	/**
	 * The columns read by every query; cursorToList finds each one by name.
	 */
	String[] yek_name=new String[]{KEY_ID, KEY_ONVAN, KEY_MATN, KEY_NEVISANDE,KEY_IMG, KEY_FAV, KEY_KHAND, KEY_EXTRA};

	public List<Dastan> getAllContacts(){
		Cursor cursor =  db.query(DATABASE_TABLE, yek_name, null, null, null, null, null);
		List<Dastan> nams = cursorToList(cursor);
		return nams;
	}
	
	/**
	 * Returns an empty list when the cursor has no rows; the cursor is closed here.
	 */
	private List<Dastan> cursorToList(Cursor cursor) {
		List<Dastan> nams = new ArrayList<Dastan>();
		// moveToNext starts before the first row, so the loop visits each row once.
		if(cursor.getCount()>0)
			while (cursor.moveToNext()) {
				Dastan nam = new Dastan();
				nam.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
				nam.setOnvan(cursor.getString(cursor.getColumnIndex(KEY_ONVAN)));
				nam.setMatn(cursor.getString(cursor.getColumnIndex(KEY_MATN)));
				nam.setTasvir(cursor.getString(cursor.getColumnIndex(KEY_IMG)));
				nam.setFav(cursor.getInt(cursor.getColumnIndex(KEY_FAV)));
				nam.setKhande(cursor.getInt(cursor.getColumnIndex(KEY_KHAND)));
				nam.setNevisande(cursor.getString(cursor.getColumnIndex(KEY_NEVISANDE)));
				nam.setEzafi(cursor.getString(cursor.getColumnIndex(KEY_EXTRA)));

				nams.add(nam);
		}
		
		cursor.close();
		return nams;
	}

	//---retrieves a particular contact---
	public Dastan getContact(int new_id) throws SQLException 
	{
		List<Dastan> nams = new ArrayList<Dastan>();
		// id is the primary key, so this matches at most one row.
		Cursor cursor=db.query(true, DATABASE_TABLE, yek_name, KEY_ID+" == '"+new_id+"'", null, null, null, null, null);
		Dastan nam = new Dastan();
		if (cursor != null) {
			nams= cursorToList(cursor);
		}
		Log.i(TAG, nam.getOnvan()+",database");
		// Throws IndexOutOfBoundsException when no row has that id.
		return nams.get(0);
	}
	
	public List<Dastan> findContacts(String nam,String column) throws SQLException 
	{
		// The search text is bound as an argument, wrapped in % so it matches anywhere; the column
		// name is put into the SQL as given.
		Cursor cursor=db.query(true, DATABASE_TABLE, yek_name, column+" LIKE ?", new String[]{"%"+nam+"%"}, null, null, null, null);
		List<Dastan> nams= cursorToList(cursor);
		return nams;
	}
	
	public List<Dastan> findFAVContacts() throws SQLException
	{
		// Rows whose fav flag the favourite button in ShowDastan set to 1.
		Cursor cursor=db.query(true, DATABASE_TABLE, yek_name, "fav == 1", null, null, null, null, null);
		List<Dastan> nams= cursorToList(cursor);
		return nams;
	}

	public List<Dastan> findKhandeContacts() throws SQLException
	{
		// Rows marked read, which ShowDastan does for each story it opens.
		Cursor cursor=db.query(true, DATABASE_TABLE, yek_name, "khande == 1", null, null, null, null, null);
		List<Dastan> nams= cursorToList(cursor);
		return nams;
	}

	
	//--create the table---
	static final String CREATE_TABLE = "CREATE  TABLE " + DATABASE_TABLE + " (" + KEY_ID + " INTEGER PRIMARY KEY  NOT NULL , " + KEY_ONVAN + " TEXT, " + KEY_MATN + " TEXT, " + KEY_NEVISANDE + " TEXT, " + KEY_IMG + " TEXT, " + KEY_FAV + " INTEGER NOT NULL  DEFAULT 0, " + KEY_KHAND + " INTEGER NOT NULL  DEFAULT 0, " + KEY_EXTRA + " TEXT)";



	//---updates a contact---
	public boolean updateContact(Dastan up_nam)
	{
		// The new values come from the object; rows are matched by the id in the where clause
		// below.
		ContentValues args = new ContentValues();
		args.put(KEY_ID, up_nam.getId());
		args.put(KEY_ONVAN, up_nam.getOnvan());
		args.put(KEY_MATN, up_nam.getMatn());
		args.put(KEY_IMG, up_nam.getTasvir());
		args.put(KEY_FAV, up_nam.getFav());
		args.put(KEY_KHAND, up_nam.getKhande());
		args.put(KEY_EXTRA, up_nam.getEzafi());

		// Returns true only when a row with that id existed and was changed.
		return db.update(DATABASE_TABLE, args,
				KEY_ID + "=" + up_nam.getId(), null) > 0;
	}
}
